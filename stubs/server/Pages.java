package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import static server.Server.fail;
import static server.Server.find;
import static server.Server.idOf;
import static server.Server.obj;

/**
 * The user's pages (api.md group G), in the rows of kind "pages": a page keeps the PageModel
 * fields, its items ("subs": videos, images, products, the About or Contact text) and its blocks
 * ("contents", group H, for blank and template pages). Its info is the ComponentModel the editors
 * read (the page's fields, page, subs, contents); where it is used (relates) is found from the
 * tabs that show it and the items that link to it. A site's detail carries each shown page in
 * its tab.
 */
final class Pages {
    static void routes(Server s) {
        String one = "page/{uid}/one/{pageId}/";
        s.api("GET", "page/{uid}/all/list.tabs/", r -> {
            List<JsonObject> pages = new ArrayList<>();
            for (JsonObject p : r.db.rows(r.uid, "pages")) pages.add(0, model(r, p));
            return Server.page(r, pages, "pages");
        });
        s.api("POST", "page/{uid}/all/create/", r -> model(r, create(r, r.s("page_title"), r.i("type"))));
        for (int type : new int[]{2, 3}) s.api("POST", "page/{uid}/all/create." + type + "/", Pages::template);
        s.api("GET", one + "info/{pType}/", r -> info(r, page(r)));
        s.api("POST", one + "info/{pType}/", r -> {
            JsonObject p = page(r);
            r.str(p, "link");
            return info(r, p);
        });
        s.api("DELETE", one + "info/{pType}/", r -> {
            JsonObject p = page(r);
            for (JsonElement rel : relates(r, idOf(p))) unlink(r, rel.getAsJsonObject());
            r.db.rows(r.uid, "pages").remove(p);
            return null;
        });
        s.api("DELETE", one + "service.relate/2/", r -> {
            page(r);
            unlink(r, obj("id", r.i("id"), "type", r.i("rt")));
            return null;
        });
        s.api("GET", one + "service.cmptrelate/2/", r -> {
            long id = Long.parseLong(r.s("relate_id"));
            String kind = r.i("type") == 2 ? "pages" : r.i("type") == 3 ? "products" : "collections";
            JsonObject o = find(Server.arr(r.db.rows(r.uid, kind)), id);
            return obj("info", obj("id", id, "title", o.get("title"), "price", o.get("price"), "image", o.get("image"), "count", o.get("count")));
        });
        s.api("POST", one + "about/8/", r -> text(r, "title", "text", "image"));
        s.api("POST", one + "contact/10/", r -> text(r, "title", "text", "name_title", "name_placeholder", "email_title", "email_placeholder",
                "subject_title", "subject_placeholder", "msg_title", "msg_placeholder", "btntext", "thanks_text", "image"));
        s.api("POST", one + "gallery/4/", r -> {
            JsonObject it = Components.item(r, page(r));
            r.str(it, "source", "image");
            return it;
        });
        for (String k : List.of("video/3/", "gallery/4/", "product/6/")) s.api("DELETE", one + k, Components::remove);
        for (String k : List.of("video/3/", "gallery/4/", "product/6/")) {
            s.api("POST", one + "order." + k, r -> {
                JsonObject p = page(r), body = r.json().getAsJsonObject();
                if (body.has("page_title")) name(p, body.get("page_title").getAsString());
                Server.order(Sites.subs(p), body.getAsJsonArray("subs"));
                return null;
            });
        }
    }

    /** The page of the path's pageId, if it belongs to the user. */
    static JsonObject page(Server.Req r) {
        for (JsonObject p : r.db.rows(r.uid, "pages")) if (p.get("id").getAsString().equals(r.path("pageId"))) return p;
        throw fail(404, "Page not found");
    }

    static JsonObject create(Server.Req r, String title, int type) {
        JsonObject p = blank(r.db.nextId(), title, type);
        r.db.rows(r.uid, "pages").add(p);
        return p;
    }

    static JsonObject blank(long id, String title, int type) {
        return obj("id", id, "type", type, "title", title, "page_title", title, "link", "", "image", "",
                "image_type", 0, "subtype", "", "text", "", "created", Server.utc(Server.now()), "subs", new JsonArray(), "contents", new JsonArray());
    }

    static void name(JsonObject p, String title) {
        p.addProperty("title", title);
        p.addProperty("page_title", title);
    }

    /** Body {title, type, subtype?, coll_ids?: [{id}], contents?: [blocks of a page template]}: a page with copies of those blocks. */
    static Object template(Server.Req r) {
        JsonObject body = r.json().getAsJsonObject(), p = create(r, body.has("title") ? body.get("title").getAsString() : "", body.get("type").getAsInt());
        if (body.has("subtype")) p.add("subtype", body.get("subtype"));
        if (body.has("coll_ids")) Components.collections(r, p, body.get("subtype"), body.getAsJsonArray("coll_ids"));
        if (body.has("contents")) {
            for (JsonElement e : body.getAsJsonArray("contents")) {
                JsonObject c = Components.copy(r, e.getAsJsonObject());
                for (JsonElement it : Sites.subs(c)) it.getAsJsonObject().addProperty("id", r.db.nextId());
                p.getAsJsonArray("contents").add(c);
            }
        }
        return info(r, p);
    }

    /** About and Contact: the title names the page, the other fields go on its one item. */
    static Object text(Server.Req r, String... keys) {
        JsonObject p = page(r), it = Components.first(r, p);
        if (r.has("title")) name(p, r.s("title"));
        r.str(it, keys);
        r.num(it, "image_state");
        return it;
    }

    /** A page as its editors read it (ComponentModel): its fields, items and blocks, and page. */
    static JsonObject info(Server.Req r, JsonObject p) {
        JsonObject o = p.deepCopy();
        o.add("page", model(r, p));
        return o;
    }

    /** A page as PageModel: its fields, where it is used (relates) and the tab that shows it. */
    static JsonObject model(Server.Req r, JsonObject p) {
        JsonObject m = new JsonObject();
        p.asMap().forEach((k, v) -> {
            if (!k.equals("subs") && !k.equals("contents")) m.add(k, v);
        });
        JsonArray rel = relates(r, idOf(p));
        m.add("relates", rel);
        for (JsonElement e : rel) if (e.getAsJsonObject().has("tab")) m.add("tab", e.getAsJsonObject().get("tab"));
        return m;
    }

    /** Tabs that show the page (type 0, with the tab) and items that link to it (210 in a cover, 240 in an image, 200 else). */
    static JsonArray relates(Server.Req r, long id) {
        JsonArray out = new JsonArray();
        for (JsonObject s : r.db.rows(r.uid, "sites")) {
            for (JsonElement t : Sites.tabs(s)) {
                JsonObject tab = t.getAsJsonObject();
                if (tab.get("relate_id").getAsLong() == id) out.add(obj("id", idOf(tab), "type", 0, "tab", obj("id", idOf(tab), "title", tab.get("title"))));
            }
        }
        JsonPrimitive link = new JsonPrimitive(String.valueOf(id)), page = new JsonPrimitive(2);
        for (JsonObject o : owners(r)) {
            for (JsonElement c : o.getAsJsonArray("contents")) {
                int type = c.getAsJsonObject().get("type").getAsInt();
                for (JsonElement it : Sites.subs(c.getAsJsonObject())) {
                    JsonObject i = it.getAsJsonObject();
                    if (page.equals(i.get("link_type")) && link.equals(i.get("link"))) out.add(obj("id", idOf(i), "type", type == 1 ? 210 : type == 4 ? 240 : 200));
                }
            }
        }
        return out;
    }

    /** The user's sites and pages. */
    static List<JsonObject> owners(Server.Req r) {
        List<JsonObject> all = new ArrayList<>(r.db.rows(r.uid, "sites"));
        all.addAll(r.db.rows(r.uid, "pages"));
        return all;
    }

    /** Ends one relation {id, type}: the tab shows no page, or the item links nowhere. */
    static void unlink(Server.Req r, JsonObject rel) {
        JsonObject o = find(Server.arr(owners(r)), idOf(rel));
        if (rel.get("type").getAsInt() == 0) {
            o.addProperty("relate_id", 0);
        } else {
            o.addProperty("link", "");
            o.addProperty("link_type", 0);
        }
    }

    /** A site's LinkDetailModel: each tab that shows a page carries it (page) and its blocks, or its items (contents). */
    static Object detail(Server.Req r) {
        return show(Sites.site(r).deepCopy(), r.db.rows(r.uid, "pages"), p -> model(r, p));
    }

    /** The site with each tab that shows one of the pages carrying it (page, as model makes it) and its blocks, or its items (contents). */
    static JsonObject show(JsonObject site, List<JsonObject> pages, Function<JsonObject, JsonObject> model) {
        for (JsonElement t : Sites.tabs(site)) {
            JsonObject tab = t.getAsJsonObject();
            for (JsonObject p : pages) {
                if (idOf(p) != tab.get("relate_id").getAsLong()) continue;
                tab.add("page", model.apply(p));
                tab.add("contents", p.getAsJsonArray("contents").isEmpty() ? p.get("subs") : p.get("contents"));
            }
        }
        return site;
    }
}
