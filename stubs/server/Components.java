package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

import static server.Server.find;
import static server.Server.idOf;
import static server.Server.obj;
import static server.Sites.subs;

/**
 * Content blocks of a site's home (api.md group F, site/{uid}/{linkId}/op/...) and of a page
 * (group H, the same calls under page/{uid}/one/{pageId}/...), kept in the owner's "contents" as
 * the ComponentModel the editors read: text and profile keep their fields on the block, cover and
 * video on its first item, buttons, slides, images, socials and products are its ordered items
 * ("subs"). ?id 0 adds a block (or, with pid, an item); a video, bio link or product page takes
 * its videos, buttons and products as its own items; ?id 0 on a site without a block style is the
 * site's own cover or social links. Alignment and a button block's style are kept as the editors
 * read them: text {"align": ..., "template": ...}.
 */
final class Components {
    static final String SITE = "site/{uid}/{linkId}/op/", PAGE = "page/{uid}/one/{pageId}/";

    static void routes(Server s) {
        both(s, "POST", "service/text/", "service.text/2/", r -> {
            JsonObject c = block(r, 8);
            r.str(c, "title", "subtitle", "desc");
            return align(r, c);
        });
        both(s, "POST", "service/profile/", "service.profile/2/", r -> {
            JsonObject c = block(r, 5);
            r.str(c, "title", "desc", "image");
            return align(r, c);
        });
        both(s, "POST", "service/banner/", "service.banner/2/", r -> {
            boolean own = siteOwn(r) && !r.has("subtype");
            JsonObject c = own ? Sites.site(r).getAsJsonObject("cover") : block(r, 1), it = first(r, c);
            if (own) c.addProperty("state", 1);
            r.num(c, "state");
            r.str(it, "title", "desc", "image", "opacity", "btntext", "link");
            r.num(it, "btnstate", "link_type");
            return align(r, it);
        });
        both(s, "POST", "service/video/", "service.video/2/", r -> {
            JsonObject o = owner(r), it = r.i("id") == 0 && itemPage(r, o) ? Sites.item(r, subs(o))
                    : r.i("pid") > 0 ? item(r, find(o, r.i("pid"))) : first(r, block(r, 3));
            if (!it.has("platform")) it.addProperty("platform", "");
            r.str(it, "title", "desc", "image", "link", "platform", "source");
            return align(r, it);
        });
        both(s, "POST", "service/image/", "service.image/2/", r -> {
            JsonObject it = item(r, find(owner(r), r.i("pid")));
            r.str(it, "title", "desc", "image", "btntext", "link");
            r.num(it, "link_type");
            return align(r, it);
        });
        both(s, "POST", "service/slide/", "service.slide/2/", r -> {
            JsonObject it = item(r, find(owner(r), r.i("pid")));
            r.num(it, "type");
            r.str(it, "image", "link", "source");
            return obj("sub", it);
        });
        both(s, "POST", "service/button/", "service.button/2/", r -> {
            JsonObject it = item(r, container(r, "pid"));
            r.num(it, "type", "subtype");
            r.str(it, "title", "link", "image", "text");
            return obj("sub", it);
        });
        both(s, "POST", "service/buttons/", "service.buttons/2/", r -> {
            JsonArray subs = subs(container(r, "id")), added = new JsonArray();
            for (JsonElement e : r.json().getAsJsonObject().getAsJsonArray("buttons")) added.add(copy(r, e.getAsJsonObject()));
            subs.addAll(added);
            return obj("subs", subs);
        });
        both(s, "POST", "service/form/", "service.form/2/", Components::form);
        both(s, "POST", "order/socials/", "order.socials/2/", r -> {
            JsonObject social = siteOwn(r) ? Sites.site(r).getAsJsonObject("social") : null;
            JsonObject c = social != null ? obj("subs", social.get("socials")) : find(owner(r), r.i("id"));
            Sites.items(r, c, r.json().getAsJsonObject().getAsJsonArray("socials"), false, "image", "link", "type");
            if (social != null) social.add("socials", c.get("subs"));
            return c;
        });
        both(s, "POST", "service/theme/", "service.theme/2/", r -> {
            JsonObject c = container(r, "id"), text = new JsonObject();
            String old = Products.str(c, "text");
            if (old.startsWith("{")) text = JsonParser.parseString(old).getAsJsonObject();
            text.add("template", r.json().getAsJsonObject().get("template"));
            c.addProperty("text", text.toString());
            return c;
        });
        both(s, "POST", "service/product/", "service.product/2/", r -> product(r, item(r, find(owner(r), r.i("pid"))), r.i("product_id")));
        both(s, "POST", "service/products/", "service.products/2/", r -> {
            JsonObject c = container(r, "id");
            for (JsonElement e : r.json().getAsJsonObject().getAsJsonArray("ids")) {
                product(r, Sites.item(r, subs(c)), e.isJsonObject() ? idOf(e) : e.getAsLong());
            }
            return c;
        });
        s.api("POST", PAGE + "service.colls/3/", r -> {
            JsonObject body = r.json().getAsJsonObject();
            return obj("contents", collections(r, Pages.page(r), body.get("subtype"), body.getAsJsonArray("ids")));
        });
        both(s, "POST", "order/contents/", "order.contents/2/", r -> {
            Server.order(owner(r).getAsJsonArray("contents"), r.json().getAsJsonObject().getAsJsonArray("contents"));
            return null;
        });
        both(s, "POST", "order/subs/", "order.subs/2/", r -> order(r, "subs"));
        // The gallery editor saves through this order call, new pictures (id 0) among the others.
        both(s, "POST", "order/images/", "order.images/2/", r -> Sites.items(r, find(owner(r), r.i("id")), r.json().getAsJsonObject().getAsJsonArray("images"), false, "image"));
        both(s, "DELETE", "service/sub/", "service.sub/2/", Components::remove);
        s.api("DELETE", PAGE + "service.content/2/", Components::remove);
        s.api("POST", PAGE + "service.content/2/", Sites::content);
        s.api("POST", PAGE + "service.images/2/", Sites::images);
    }

    static void both(Server s, String method, String site, String page, Server.Handler h) {
        s.api(method, SITE + site, h);
        s.api(method, PAGE + page, h);
    }

    /** The site of the path's linkId, or the page of its pageId. */
    static JsonObject owner(Server.Req r) {
        return r.p.containsKey("pageId") ? Pages.page(r) : Sites.site(r);
    }

    /** ?id 0 on a site: its own cover (sent without a style) or social links, which have no id. */
    static boolean siteOwn(Server.Req r) {
        return r.i("id") == 0 && !r.p.containsKey("pageId");
    }

    /** A video, bio link or product page that keeps its videos, buttons or products as its own items. */
    static boolean itemPage(Server.Req r, JsonObject o) {
        return r.p.containsKey("pageId") && List.of(3, 5, 6).contains(o.get("type").getAsInt()) && o.getAsJsonArray("contents").isEmpty();
    }

    /** The owner's block of the parameter key, or (0 on an item page) the page itself. */
    static JsonObject container(Server.Req r, String key) {
        JsonObject o = owner(r);
        return r.i(key) == 0 && itemPage(r, o) ? o : find(o, r.i(key));
    }

    /** The block ?id of the owner, or (id 0) a new one of this type after the others; subtype as sent. */
    static JsonObject block(Server.Req r, int type) {
        JsonObject o = owner(r), c;
        if (r.i("id") == 0) {
            c = obj("id", r.db.nextId(), "type", type, "subtype", "", "title", "", "state", 1, "subs", new JsonArray());
            o.getAsJsonArray("contents").add(c);
        } else {
            c = find(o, r.i("id"));
        }
        r.str(c, "subtype");
        return c;
    }

    /** The item ?id of c, or (id 0) a new one at its end. */
    static JsonObject item(Server.Req r, JsonObject c) {
        return r.i("id") == 0 ? Sites.item(r, subs(c)) : find(subs(c), r.i("id"));
    }

    /** The first item of c (made if there is none); c itself if it is an item. */
    static JsonObject first(Server.Req r, JsonObject c) {
        if (!c.has("subs")) return c;
        JsonArray subs = subs(c);
        return subs.isEmpty() ? Sites.item(r, subs) : subs.get(0).getAsJsonObject();
    }

    static JsonObject copy(Server.Req r, JsonObject o) {
        JsonObject c = o.deepCopy();
        c.addProperty("id", r.db.nextId());
        return c;
    }

    static JsonObject align(Server.Req r, JsonObject o) {
        if (r.has("align")) o.addProperty("text", obj("align", r.s("align")).toString());
        return o;
    }

    /** Body {type 9, subtype, subs:[{text (the form's settings, JSON), path, subtype}]}; the block's title and text are the form's. */
    static Object form(Server.Req r) {
        JsonObject body = r.json().getAsJsonObject(), c = block(r, 9);
        if (body.has("subtype")) c.add("subtype", body.get("subtype"));
        JsonArray old = subs(c), now = new JsonArray();
        for (JsonElement e : body.getAsJsonArray("subs")) {
            JsonObject it = now.size() < old.size() ? old.get(now.size()).getAsJsonObject() : obj("id", r.db.nextId());
            e.getAsJsonObject().asMap().forEach(it::add);
            now.add(it);
        }
        c.add("subs", now);
        if (!now.isEmpty() && now.get(0).getAsJsonObject().has("text")) {
            String text = now.get(0).getAsJsonObject().get("text").getAsString();
            c.addProperty("text", text);
            c.add("title", JsonParser.parseString(text).getAsJsonObject().get("title"));
        }
        return c;
    }

    /** it shows the user's product pid: its fields are copied, its id and relate_id are the product's (as the lists match them). */
    static JsonObject product(Server.Req r, JsonObject it, long pid) {
        JsonObject p = find(Server.arr(r.db.rows(r.uid, "products")), pid);
        it.addProperty("id", pid);
        for (String k : List.of("title", "image", "price", "link", "btntext", "desc", "label", "state")) if (p.has(k)) it.add(k, p.get(k));
        it.addProperty("relate_id", pid);
        return it;
    }

    /** One collection block (type 11) on the page for each of the user's collections in ids ([{id}] or [n]). */
    static JsonArray collections(Server.Req r, JsonObject page, JsonElement subtype, JsonArray ids) {
        JsonArray added = new JsonArray();
        for (JsonElement e : ids) {
            long id = e.isJsonObject() ? idOf(e) : e.getAsLong();
            JsonObject coll = find(Server.arr(r.db.rows(r.uid, "collections")), id);
            added.add(obj("id", r.db.nextId(), "type", 11, "subtype", subtype, "title", coll.get("title"), "image", coll.get("image"),
                    "relate_id", id, "state", 1, "subs", new JsonArray()));
        }
        page.getAsJsonArray("contents").addAll(added);
        return added;
    }

    /** ?id (a block), body {key: [{id}]}: the order of its items. */
    static Object order(Server.Req r, String key) {
        Server.order(subs(container(r, "id")), r.json().getAsJsonObject().getAsJsonArray(key));
        return null;
    }

    static Object remove(Server.Req r) {
        Server.remove(owner(r), r.i("id"));
        return null;
    }
}
