package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.Server.fail;
import static server.Server.idOf;
import static server.Server.obj;

/**
 * The product library (api.md group I), collections (J), labels (K) and the histories of sale
 * channels and buttons (L), each user's own rows: "products" (ContentModel fields with imgs,
 * state, substate, labelid and channels), "collections" (the product ids in order under prods),
 * "labels", "channels" (sale channels used before) and "buttons" (gathered from the button
 * blocks of the user's sites and pages; a deleted entry stays hidden).
 */
final class Products {
    static void routes(Server s) {
        s.api("GET", "prod/{uid}/all/list/", r -> Server.page(r, list(r, ""), "products"));
        s.api("GET", "prod/{uid}/all/filter/", r -> {
            String k = str(r.s("keyword")).trim().toLowerCase();
            if (!k.isEmpty() && k.length() < 3) throw fail(400, "Please enter at least 3 characters");
            return Server.page(r, list(r, k), "products");
        });
        s.api("POST", "prod/{uid}/all/create/", Products::create);
        String one = "prod/{uid}/one/{id}/";
        s.api("GET", one + "info/", r -> {
            JsonObject p = row(r, "products", id(r));
            List<JsonObject> colls = new ArrayList<>();
            for (JsonObject c : r.db.rows(r.uid, "collections")) if (c.getAsJsonArray("prods").contains(p.get("id"))) colls.add(coll(c));
            return obj("product", p, "label", label(r, p.get("labelid").getAsLong()), "channels", p.get("channels"), "collections", Server.arr(colls));
        });
        s.api("POST", one + "info/", r -> {
            JsonObject p = row(r, "products", id(r));
            edit(r, p.deepCopy(), r.json().getAsJsonObject()).entrySet().forEach(e -> p.add(e.getKey(), e.getValue()));
            return view(r, p);
        });
        s.api("DELETE", one + "del/", r -> {
            drop(r, "products", id(r));
            for (JsonObject c : r.db.rows(r.uid, "collections")) c.getAsJsonArray("prods").remove(new JsonPrimitive(id(r)));
            return unlink(r, id(r));
        });
        s.api("POST", one + "label/", r -> {
            JsonObject p = row(r, "products", id(r));
            if (r.i("labelid") > 0) row(r, "labels", r.i("labelid"));
            p.addProperty("labelid", Math.max(0, r.i("labelid")));
            return view(r, p);
        });
        s.api("POST", one + "collections/", r -> {
            JsonObject p = row(r, "products", id(r));
            Set<Long> want = ids(r, r.json().getAsJsonObject().getAsJsonArray("collections"), "collections");
            for (JsonObject c : r.db.rows(r.uid, "collections")) {
                JsonArray prods = c.getAsJsonArray("prods");
                if (!want.contains(idOf(c))) prods.remove(p.get("id"));
                else if (!prods.contains(p.get("id"))) prods.add(p.get("id"));
            }
            return null;
        });
        s.api("POST", one + "channels/", r -> obj("channels", channels(r, row(r, "products", id(r)), r.json().getAsJsonObject().getAsJsonArray("channels"))));
        s.api("DELETE", one + "channel/", r -> {
            JsonArray chs = row(r, "products", id(r)).getAsJsonArray("channels");
            if (!chs.asList().removeIf(c -> idOf(c) == r.i("id"))) throw fail(404, "Not found");
            return null;
        });

        s.api("GET", "prod/{uid}/coll/all/list.prod/", r -> {
            String k = str(r.s("keyword")).trim().toLowerCase();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : r.db.rows(r.uid, "collections")) if (str(c, "title").toLowerCase().contains(k)) out.add(coll(c));
            return Server.page(r, out, "collections");
        });
        s.api("POST", "prod/{uid}/coll/all/create/", r -> {
            JsonObject c = obj("id", r.db.nextId(), "title", "", "image", "", "desc", "", "prods", new JsonArray());
            collEdit(r, c);
            r.db.rows(r.uid, "collections").add(0, c);
            return coll(c);
        });
        String coll = "prod/{uid}/coll/one/{id}/";
        s.api("POST", coll + "info/", r -> coll(collEdit(r, row(r, "collections", id(r)))));
        s.api("DELETE", coll + "del/", r -> {
            drop(r, "collections", id(r));
            return unlink(r, id(r));
        });
        s.api("POST", coll + "prods/", r -> {
            JsonArray prods = row(r, "collections", id(r)).getAsJsonArray("prods");
            for (long p : ids(r, r.json().getAsJsonObject().getAsJsonArray("ids"), "products")) {
                if (!prods.contains(new JsonPrimitive(p))) prods.add(p);
            }
            return null;
        });
        s.api("DELETE", coll + "prod/", r -> {
            if (!row(r, "collections", id(r)).getAsJsonArray("prods").asList().removeIf(e -> e.getAsLong() == r.i("id"))) throw fail(404, "Not found");
            return null;
        });

        s.api("GET", "site/{uid}/m/labels/a/op/get/", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject l : r.db.rows(r.uid, "labels")) out.add(label(r, idOf(l)));
            return obj("labels", Server.arr(out));
        });
        s.api("POST", "site/{uid}/m/labels/a/op/post/", r -> {
            String name = str(r.s("name")).trim(), color = str(r.s("color"));
            if (name.isEmpty()) throw fail(400, "Please enter a label name");
            if (!color.matches("#[0-9A-Fa-f]{6}([0-9A-Fa-f]{2})?")) throw fail(400, "Please choose a colour");
            JsonObject l = r.i("id") == 0 ? obj("id", r.db.nextId()) : row(r, "labels", r.i("id"));
            if (r.i("id") == 0) r.db.rows(r.uid, "labels").add(l);
            l.addProperty("name", name);
            l.addProperty("color", color);
            return label(r, idOf(l));
        });
        s.api("DELETE", "site/{uid}/m/labels/a/op/del/", r -> {
            drop(r, "labels", r.i("id"));
            for (JsonObject p : r.db.rows(r.uid, "products")) if (p.get("labelid").getAsLong() == r.i("id")) p.addProperty("labelid", 0);
            return null;
        });

        s.api("GET", "site/{uid}/m/channels/a/op/get/", r -> obj("channels", Server.arr(r.db.rows(r.uid, "channels"))));
        s.api("DELETE", "site/{uid}/m/channels/a/op/del/", r -> drop(r, "channels", r.i("id")));
        s.api("GET", "site/{uid}/m/buttons/a/op/get/", r -> {
            List<JsonObject> out = new ArrayList<>();
            Set<String> keys = new HashSet<>();
            for (JsonObject b : buttons(r)) if (!b.has("gone") && keys.add(key(b))) out.add(b);
            return Server.page(r, out, "buttons");
        });
        s.api("DELETE", "site/{uid}/m/buttons/a/op/del/", r -> {
            String key = key(row(r, "buttons", r.i("id")));
            for (JsonObject b : r.db.rows(r.uid, "buttons")) if (key(b).equals(key)) b.addProperty("gone", 1);
            return null;
        });
    }

    static String str(String s) {
        return s == null ? "" : s;
    }

    /** A text field of o, or "" when it is missing or null. */
    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int num(JsonObject o, String k) {
        JsonElement e = o.get(k);
        try {
            return e == null || !e.isJsonPrimitive() ? 0 : e.getAsInt();
        } catch (NumberFormatException x) {
            return 0;
        }
    }

    static long id(Server.Req r) {
        return Long.parseLong(r.path("id"));
    }

    /** The user's row of a kind with this id; a failure (404) if there is none. */
    static JsonObject row(Server.Req r, String kind, long id) {
        for (JsonObject o : r.db.rows(r.uid, kind)) if (idOf(o) == id) return o;
        throw fail(404, "Not found");
    }

    static Object drop(Server.Req r, String kind, long id) {
        r.db.rows(r.uid, kind).remove(row(r, kind, id));
        return null;
    }

    /** The ids of [{"id": n}] that all name the user's rows of a kind. */
    static Set<Long> ids(Server.Req r, JsonArray in, String kind) {
        Set<Long> out = new LinkedHashSet<>();
        for (JsonElement e : in) out.add(idOf(row(r, kind, idOf(e))));
        return out;
    }

    /** Products of the library (state 0 all, else that state; cid: those of a collection, in its order) whose title has k. */
    static List<JsonObject> list(Server.Req r, String k) {
        List<JsonObject> all = r.db.rows(r.uid, "products"), out = new ArrayList<>();
        if (r.i("cid") > 0) {
            all = new ArrayList<>();
            for (JsonElement id : row(r, "collections", r.i("cid")).getAsJsonArray("prods")) all.add(row(r, "products", id.getAsLong()));
        }
        for (JsonObject p : all) {
            if ((r.i("state") == 0 || num(p, "state") == r.i("state")) && str(p, "title").toLowerCase().contains(k)) out.add(view(r, p));
        }
        return out;
    }

    /** A product as ContentModel: with its label. */
    static JsonObject view(Server.Req r, JsonObject p) {
        JsonObject v = p.deepCopy();
        v.add("label", label(r, p.get("labelid").getAsLong()));
        return v;
    }

    /** A label as LabelModel (cnt: products that carry it), or null. */
    static JsonObject label(Server.Req r, long id) {
        if (id <= 0) return null;
        JsonObject l = row(r, "labels", id).deepCopy();
        int cnt = 0;
        for (JsonObject p : r.db.rows(r.uid, "products")) if (p.get("labelid").getAsLong() == id) cnt++;
        l.addProperty("labelid", id);
        l.addProperty("cnt", cnt);
        return l;
    }

    static Object create(Server.Req r) {
        JsonObject b = r.json().getAsJsonObject();
        JsonObject p = edit(r, obj("id", r.db.nextId(), "platform", b.has("platform") ? b.get("platform") : "manual", "title", "",
                "price", "", "link", "", "btntext", "", "desc", "", "state", 1, "substate", 1, "labelid", 0,
                "channels", new JsonArray(), "created", Server.utc(Server.now())), b);
        if (b.has("labelid") && b.get("labelid").getAsLong() > 0) p.addProperty("labelid", idOf(row(r, "labels", b.get("labelid").getAsLong())));
        Set<Long> colls = b.has("collections") ? ids(r, b.getAsJsonArray("collections"), "collections") : Set.of();
        if (b.has("channels")) channels(r, p, b.getAsJsonArray("channels"));
        for (long c : colls) row(r, "collections", c).getAsJsonArray("prods").add(p.get("id"));
        r.db.rows(r.uid, "products").add(0, p);
        return view(r, p);
    }

    /**
     * Sets the sent fields (title, imgs, price, state, substate, link, btntext, desc) on p and
     * checks it: a title, a price, one image at least and no more than the plan allows (2 free,
     * 5 personal, 9 business).
     */
    static JsonObject edit(Server.Req r, JsonObject p, JsonObject b) {
        for (String k : List.of("title", "price", "link", "btntext", "desc")) if (b.has(k)) p.addProperty(k, str(b, k));
        for (String k : List.of("state", "substate")) if (b.has(k)) p.addProperty(k, num(b, k));
        if (b.has("imgs")) p.add("imgs", b.getAsJsonArray("imgs"));
        JsonArray imgs = p.has("imgs") ? p.getAsJsonArray("imgs") : new JsonArray();
        JsonObject u = r.user.m;
        int most = u.get("pro").getAsInt() != 1 ? 2 : u.get("pg").getAsInt() == 2 ? 9 : 5;
        if (str(p, "title").isBlank()) throw fail(400, "Please enter a title");
        if (str(p, "price").isBlank()) throw fail(400, "Please enter a price");
        if (imgs.isEmpty()) throw fail(400, "Please add an image");
        if (imgs.size() > most) throw fail(400, "Your plan allows " + most + " images per product");
        p.add("image", imgs.get(0));
        return p;
    }

    /** The product's whole list of sale channels, in order; each is also kept in the user's channel history. */
    static JsonArray channels(Server.Req r, JsonObject p, JsonArray in) {
        for (JsonElement e : in) if (str(e.getAsJsonObject(), "title").isBlank()) throw fail(400, "Please enter a title for each channel");
        JsonArray old = p.getAsJsonArray("channels"), now = new JsonArray();
        for (JsonElement e : in) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            if (Server.holder(old, idOf(c)) == null) c.addProperty("id", r.db.nextId());
            c.add("subid", p.get("id"));
            if (!c.has("state")) c.addProperty("state", 1);
            JsonObject h = null;
            for (JsonObject x : r.db.rows(r.uid, "channels")) if (key(x).equals(key(c))) h = x;
            if (h == null) {
                h = obj("id", r.db.nextId(), "title", str(c, "title"), "image", str(c, "image"), "icon_name", str(c, "icon_name"),
                        "link", str(c, "link"), "type", num(c, "type"));
                r.db.rows(r.uid, "channels").add(0, h);
            }
            c.add("channelid", h.get("id"));
            now.add(c);
        }
        p.add("channels", now);
        return now;
    }

    static String key(JsonObject o) {
        return String.join("\n", str(o, "title"), str(o, "image"), str(o, "icon_name"), str(o, "link"), str(o, "text"), String.valueOf(num(o, "type")));
    }

    static JsonObject coll(JsonObject c) {
        return obj("id", c.get("id"), "title", c.get("title"), "image", c.get("image"), "desc", c.get("desc"), "count", c.getAsJsonArray("prods").size());
    }

    static JsonObject collEdit(Server.Req r, JsonObject c) {
        if ((r.has("title") ? r.s("title") : str(c, "title")).isBlank()) throw fail(400, "Please enter a title");
        r.str(c, "image", "title", "desc");
        return c;
    }

    /** The button history, first adding the buttons of the user's sites and pages not seen before. */
    static List<JsonObject> buttons(Server.Req r) {
        List<JsonObject> hist = r.db.rows(r.uid, "buttons"), found = new ArrayList<>();
        Set<Long> seen = new HashSet<>();
        for (JsonObject h : hist) seen.add(h.get("src").getAsLong());
        for (String kind : List.of("sites", "pages")) for (JsonObject o : r.db.rows(r.uid, kind)) collect(o, found);
        for (JsonObject b : found) {
            if (!seen.add(idOf(b))) continue;
            JsonObject h = b.deepCopy();
            h.addProperty("src", idOf(b));
            h.addProperty("id", r.db.nextId());
            hist.add(0, h);
        }
        return hist;
    }

    /** The items of the button blocks (type 10 in a "contents" list) anywhere under e. */
    static void collect(JsonElement e, List<JsonObject> out) {
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> kv : e.getAsJsonObject().entrySet()) {
            if (!kv.getKey().equals("contents") || !kv.getValue().isJsonArray()) continue;
            for (JsonElement c : kv.getValue().getAsJsonArray()) {
                if (c.isJsonObject() && num(c.getAsJsonObject(), "type") == 10 && c.getAsJsonObject().get("subs") instanceof JsonArray subs) {
                    for (JsonElement b : subs) if (b.isJsonObject()) out.add(b.getAsJsonObject());
                }
            }
        }
        for (JsonElement c : kids(e)) collect(c, out);
    }

    static Iterable<JsonElement> kids(JsonElement e) {
        return e.isJsonArray() ? e.getAsJsonArray() : e.isJsonObject() ? e.getAsJsonObject().asMap().values() : List.of();
    }

    /** Drops what points at a deleted product or collection (relate_id) from the user's sites and pages. */
    static Object unlink(Server.Req r, long id) {
        for (String kind : List.of("sites", "pages")) for (JsonObject o : r.db.rows(r.uid, kind)) unlink(o, id);
        return null;
    }

    static void unlink(JsonElement e, long id) {
        if (e.isJsonArray()) e.getAsJsonArray().asList().removeIf(c -> c.isJsonObject() && num(c.getAsJsonObject(), "relate_id") == id);
        for (JsonElement c : kids(e)) unlink(c, id);
    }
}
