package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static server.Server.fail;
import static server.Server.find;
import static server.Server.idOf;
import static server.Server.obj;

/**
 * Sites (api.md group D) and their tabs and tab contents (group E). A site is kept as the
 * LinkDetailModel the app reads (plus its id), in the user's rows of kind "sites"; tabs, content
 * blocks and their items carry ids from the store's one counter, so an id finds its object
 * anywhere in the site.
 */
final class Sites {
    static final String DOMAIN = "shoplnk.me";

    static void routes(Server s) {
        s.api("GET", "site/{uid}/page/a/op/filter/", r -> Server.page(r, basics(r), "links"));
        s.api("GET", "site/{uid}/page/a/op/links/", r -> {
            List<JsonObject> all = basics(r);
            return obj("cnt", all.size(), "page", 1, "limit", all.size(), "links", Server.arr(all));
        });
        s.api("POST", "site/{uid}/page/a/op/create/", Sites::create);
        String op = "site/{uid}/{linkId}/op/";
        s.api("GET", op + "info/field/", Pages::detail);
        s.api("DELETE", op + "del/field/", r -> {
            r.db.rows(r.uid, "sites").remove(site(r));
            return null;
        });
        s.api("POST", op + "domain/field/", Sites::url);
        s.api("POST", op + "theme/field/", Sites::theme);
        s.api("POST", op + "service/siteinfo/", r -> {
            JsonObject info = site(r).getAsJsonObject("tab").getAsJsonObject("info");
            r.str(info, "logo", "name");
            r.num(info, "tab_position");
            return info;
        });
        s.api("POST", op + "cover/field/", r -> {
            JsonObject basic = site(r).getAsJsonObject("basic");
            r.str(basic, "cover", "title", "desc");
            return basic;
        });
        s.api("POST", op + "advance/seo/", r -> set(r, "seo", "page_title", "description"));
        s.api("POST", op + "advance/gstag/", r -> set(r, "gstag", "gstag"));
        s.api("POST", op + "advance/pixel/", r -> set(r, "pixel", "pixel"));
        s.api("POST", op + "advance/utm/", r -> {
            site(r).getAsJsonObject("url_builder").addProperty("query", r.s("url_builder"));
            return null;
        });
        s.api("POST", op + "service/tab/", Sites::tab);
        s.api("DELETE", op + "service/tab/", r -> {
            Server.remove(tabs(site(r)), r.i("id"));
            return null;
        });
        s.api("POST", op + "order/tabs/", Sites::orderTabs);
        for (String sub : List.of("product", "video", "gallery")) s.api("POST", op + "order/" + sub + "/", Sites::orderSubs);
        s.api("POST", op + "service/content/", Sites::content);
        for (String path : List.of("service/content/", "service/subctx/")) {
            s.api("DELETE", op + path, r -> {
                Server.remove(site(r), r.i("id"));
                return null;
            });
        }
        s.api("POST", op + "service/gallery/", r -> {
            JsonArray subs = subs(find(site(r), r.i("pid")));
            JsonObject it = r.i("id") == 0 ? item(r, subs) : find(subs, r.i("id"));
            r.str(it, "image", "source");
            return it;
        });
        s.api("POST", op + "service/images/", Sites::images);
        s.api("POST", op + "service/subscribe/", r -> {
            r.str(find(site(r), r.i("pid")), "title", "email_placeholder", "name_placeholder", "btntext", "thanks_text");
            return null;
        });
    }

    /** The site of the path's linkId, if it belongs to the user. */
    static JsonObject site(Server.Req r) {
        for (JsonObject s : r.db.rows(r.uid, "sites")) if (s.get("id").getAsString().equals(r.path("linkId"))) return s;
        throw fail(404, "Site not found");
    }

    static List<JsonObject> basics(Server.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : r.db.rows(r.uid, "sites")) out.add(0, s.getAsJsonObject("basic"));
        return out;
    }

    static JsonArray tabs(JsonObject site) {
        return site.getAsJsonObject("tab").getAsJsonArray("tabs");
    }

    static JsonArray subs(JsonObject o) {
        if (!o.has("subs") || !o.get("subs").isJsonArray()) o.add("subs", new JsonArray());
        return o.getAsJsonArray("subs");
    }

    static JsonObject item(Server.Req r, JsonArray into) {
        JsonObject it = obj("id", r.db.nextId(), "type", 0, "title", "", "image", "", "link", "", "source", "");
        into.add(it);
        return it;
    }

    static Object set(Server.Req r, String part, String... keys) {
        JsonObject o = site(r).getAsJsonObject(part);
        r.str(o, keys);
        return o;
    }

    static boolean taken(Store db, String domain, String link) {
        for (JsonObject s : db.all("sites")) {
            JsonObject b = s.getAsJsonObject("basic");
            if (b.get("domain").getAsString().equalsIgnoreCase(domain) && b.get("link").getAsString().equalsIgnoreCase(link)) return true;
        }
        return false;
    }

    /** A site from a theme; 233 when the plan's number of sites is reached (1, or 2 with a paid plan). */
    static Object create(Server.Req r) {
        JsonObject theme = Catalog.theme(r, r.i("themeid"));
        List<JsonObject> sites = r.db.rows(r.uid, "sites");
        if (sites.size() >= (r.user.m.get("pro").getAsInt() == 1 ? 2 : 1)) {
            throw fail(233, "You have reached the number of sites of your plan");
        }
        String id = String.valueOf(r.db.nextId()), link;
        do link = r.db.random(8); while (taken(r.db, DOMAIN, link));
        JsonObject basic = obj("id", id, "link", link, "domain", DOMAIN, "title", "My site", "cover", theme.get("image"),
                "desc", "", "suffix", 1, "domainid", 1, "dnstate", 1, "record", null, "type", theme.get("type"),
                "created", Server.utc(Server.now()), "pv", 0, "part", theme.get("part"));
        sites.add(Catalog.sample(make(id, basic, theme), r.db::nextId, r.db.rows(r.uid, "pages")));
        return obj("id", id);
    }

    /** A site of a theme before its sample: no cover, blocks or tabs. */
    static JsonObject make(String id, JsonObject basic, JsonObject theme) {
        return obj("id", id, "basic", basic,
                "cover", obj("title", "", "image", "", "desc", "", "link", "", "opacity", "0", "btntext", "", "state", 0, "type", 1, "btnstate", 0),
                "banners", new JsonArray(),
                "tab", obj("state", 1, "info", obj("tab_position", 1, "logo", "", "name", ""), "tabs", new JsonArray()),
                "social", obj("state", 0, "socials", new JsonArray()),
                "seo", obj("page_title", "", "description", ""), "gstag", obj("gstag", "", "refer", ""),
                "pixel", obj("pixel", "", "refer", ""), "url_builder", obj("query", ""),
                "theme", theme, "config", obj("theme", Catalog.config(theme)),
                "products", new JsonArray(), "contents", new JsonArray(), "part", theme.get("part"));
    }

    /** A new address on a domain: 6 to 16 letters, digits or hyphens, not used by another site. */
    static Object url(Server.Req r) {
        JsonObject basic = site(r).getAsJsonObject("basic");
        String link = String.valueOf(r.s("link")), domain = r.has("domain") ? r.s("domain") : DOMAIN;
        if (!link.matches("[A-Za-z0-9-]{6,16}")) throw fail(400, "Use 6 to 16 letters, digits or hyphens");
        boolean same = domain.equalsIgnoreCase(basic.get("domain").getAsString()) && link.equalsIgnoreCase(basic.get("link").getAsString());
        if (!same && taken(r.db, domain, link)) throw fail(400, "This address is already taken");
        r.str(basic, "domain", "link", "record");
        r.num(basic, "suffix", "domainid");
        return basic;
    }

    /** ?themeid: another theme (and its settings); else a body [{module, template}] sets those modules. */
    static Object theme(Server.Req r) {
        JsonObject site = site(r);
        if (r.q.containsKey("themeid")) {
            JsonObject theme = Catalog.theme(r, r.i("themeid"));
            site.add("theme", theme);
            site.add("config", obj("theme", Catalog.config(theme)));
            return null;
        }
        JsonArray config = site.getAsJsonObject("config").getAsJsonArray("theme");
        for (JsonElement e : r.json().getAsJsonArray()) {
            String module = e.getAsJsonObject().get("module").getAsString();
            config.asList().removeIf(c -> module.equals(c.getAsJsonObject().get("module").getAsString()));
            config.add(e);
        }
        return null;
    }

    /** A tab: id 0 adds one; else title, image, image_type, type, state or the page (relate_id) change. */
    static Object tab(Server.Req r) {
        JsonArray tabs = tabs(site(r));
        JsonObject tab = r.i("id") == 0 ? newTab(r, tabs) : find(tabs, r.i("id"));
        r.str(tab, "title", "image");
        r.num(tab, "image_type", "type", "state", "relate_id");
        return tab;
    }

    static JsonObject newTab(Server.Req r, JsonArray tabs) {
        JsonObject tab = tab(r.db.nextId());
        tabs.add(tab);
        return tab;
    }

    static JsonObject tab(long id) {
        return obj("id", id, "title", "", "image", "", "image_type", 0, "type", 1, "state", 1,
                "relate_id", 0, "page_title", "", "subs", new JsonArray());
    }

    /** Body {tab_position?, tabs:[tab]}: the tabs' order, titles and icons (id 0 adds one). */
    static Object orderTabs(Server.Req r) {
        JsonObject tab = site(r).getAsJsonObject("tab"), body = r.json().getAsJsonObject();
        if (body.has("tab_position")) tab.getAsJsonObject("info").add("tab_position", body.get("tab_position"));
        JsonArray tabs = tab.getAsJsonArray("tabs"), ids = new JsonArray();
        for (JsonElement e : body.getAsJsonArray("tabs")) {
            JsonObject in = e.getAsJsonObject(), t = idOf(in) > 0 ? find(tabs, idOf(in)) : newTab(r, tabs);
            for (String k : List.of("title", "image", "image_type", "state")) if (in.has(k)) t.add(k, in.get(k));
            ids.add(idOf(t));
        }
        Server.order(tabs, ids);
        return null;
    }

    /** ?pid (a tab, from=tab, or a content block), body {state, title?, subs:[{id}]}: order and title. */
    static Object orderSubs(Server.Req r) {
        JsonObject c = find(site(r), r.i("pid")), body = r.json().getAsJsonObject();
        if (body.has("title")) c.add("tab".equals(r.s("from")) ? "page_title" : "title", body.get("title"));
        if (body.has("state")) c.add("state", body.get("state"));
        Server.order(subs(c), body.getAsJsonArray("subs"));
        return null;
    }

    /** A content block of the site or page: id 0 (form, else query) adds one; type, subtype, title, state. */
    static Object content(Server.Req r) {
        JsonObject c = Components.block(r, r.i("type"));
        r.str(c, "title");
        r.num(c, "type", "state");
        return c;
    }

    /**
     * Images of a gallery, body {"images":[{id, image, source}]} (or that array): ?pid adds them
     * (from IG/Facebook), ?id makes them the whole list in that order. Answers {"subs": [...]}.
     */
    static Object images(Server.Req r) {
        boolean add = r.q.containsKey("pid");
        JsonObject c = find(Components.owner(r), add ? r.i("pid") : r.i("id"));
        JsonElement b = r.json();
        return obj("subs", items(r, c, b.isJsonArray() ? b.getAsJsonArray() : b.getAsJsonObject().getAsJsonArray("images"), add,
                "image", "source", "title", "link"));
    }

    /** Items of c from in ([{id (0 new), keys...}]): added after the others, or (add false) all of them, in that order. */
    static JsonArray items(Server.Req r, JsonObject c, JsonArray in, boolean add, String... keys) {
        JsonArray old = subs(c), now = add ? old : new JsonArray();
        for (JsonElement e : in) {
            JsonObject o = e.getAsJsonObject(), it = idOf(o) > 0 ? find(old, idOf(o)) : item(r, now);
            for (String k : keys) if (o.has(k)) it.add(k, o.get(k));
            if (!add && !now.contains(it)) now.add(it);
        }
        c.add("subs", now);
        return now;
    }
}
