package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import static server.Products.num;
import static server.Products.str;
import static server.Server.fail;
import static server.Server.idOf;
import static server.Server.now;
import static server.Server.obj;

/**
 * Domains (api.md group P), Mailchimp (Q), and the Facebook and Instagram connections (R) with the
 * Instagram Graph paths the app calls by absolute URL. None of these services can be reached, so
 * the server answers from what it keeps for the user: a custom domain is verified when its name
 * resolves to this machine; Mailchimp is connected by an API key of Mailchimp's form or an OAuth
 * code, and its audiences are those put in by {@link #mailchimpList}; the Instagram account and
 * its posts are those put in by {@link #instagram} and {@link #instagramPost}, the Facebook account,
 * its Pages and their posts those put in by {@link #facebook}, {@link #facebookPage} and
 * {@link #facebookPost} (tests, the start, or a person starting the server from Java). Facebook's
 * Graph paths (/me, /{id}/feed, /{user-id}/accounts) take the e-mail the account signs in with as
 * the user's access token, as the sign-in does, and a Page's own token for its feed.
 */
public final class Integrations {
    static void routes(Server s) {
        s.api("GET", "dn/{uid}/domains/op/list/", r -> {
            List<JsonObject> custom = new ArrayList<>();
            for (JsonObject d : r.db.rows(r.uid, "domains")) custom.add(counted(r, d.deepCopy()));
            JsonObject sys = obj("id", 1, "type", 1, "domain", Sites.DOMAIN, "record", "", "state", 1, "suffix", 1, "dnstate", 1);
            return obj("sysDomain", Server.arr(List.of(counted(r, sys))), "ctmDomain", Server.arr(custom));
        });
        s.api("POST", "dn/{uid}/domains/op/ctm/", Integrations::verify);

        s.api("GET", "usr/{uid}/mc/op/info/", Integrations::mailchimp);
        s.api("GET", "usr/{uid}/mc/op/refresh/", Integrations::mailchimp);
        s.api("GET", "app/usr/{uid}/mc/os/{ops}/token/access/", r -> {
            if (str(r.s("code")).isBlank()) throw fail(400, "Mailchimp authorization failed");
            return connect(r);
        });
        s.api("POST", "app/usr/{uid}/mc/os/{ops}/token/key/", r -> {
            if (!str(r.s("code")).trim().matches("[0-9a-f]{32}-[a-z]{2,4}[0-9]{1,3}")) throw fail(400, "This API key is not valid");
            return connect(r);
        });
        s.api("DELETE", "usr/{uid}/mc/op/deauth/", r -> {
            r.db.rows(r.uid, "mailchimp").clear();
            for (JsonObject l : r.db.rows(r.uid, "mclists")) l.add("sites", new JsonArray());
            return null;
        });
        s.api("POST", "usr/{uid}/mc/op/connect/", r -> link(r, true));
        s.api("DELETE", "usr/{uid}/mc/op/disconnect/", r -> link(r, false));

        s.api("POST", "usr/{uid}/connect/fb/op/user/", r -> connected(r, "fb_userid", "fb_username"));
        s.api("POST", "usr/{uid}/connect/fb/op/page/", r -> connected(r, "fb_userid", "fb_username", "fb_pageid", "fb_pagename"));
        s.api("POST", "usr/{uid}/connect/ig/op/user/", r -> connected(r, "ig_userid", "ig_username"));
        s.api("GET", "app/usr/{uid}/ig/os/{ops}/token/access/", r -> {
            JsonObject ig = r.db.rows(r.uid, "ig").isEmpty() ? null : r.db.rows(r.uid, "ig").get(0);
            if (ig == null || !str(ig, "code").equals(r.s("code"))) throw fail(400, "Instagram authorization failed");
            return token(r.db, ig, 3600);
        });
        s.api("GET", "app/usr/{uid}/{plat}/os/{ops}/token/exch/", r -> {
            JsonObject ig = byToken(r.db, r.s("access_token"));
            if (ig == null || !r.db.rows(r.uid, "ig").contains(ig)) throw fail(400, "The access token is not valid");
            return token(r.db, ig, 60 * 86400);
        });
        s.route("GET", "/{id}/media", Integrations::media);
        s.route("GET", "/{v}/me", r -> {
            JsonObject fb = fbUser(r, "me");
            return fb == null ? graphError() : Server.Raw.json(200, obj("id", fb.get("id"), "name", fb.get("name"), "email", fb.get("email"), "picture", fb.get("picture")));
        });
        s.route("GET", "/{v}/{id}/feed", Integrations::feed);
        s.route("GET", "/{v}/{id}/accounts", r -> {
            JsonObject fb = fbUser(r, r.path("id"));
            if (fb == null) return graphError();
            JsonArray pages = new JsonArray();
            for (JsonElement p : fb.getAsJsonArray("pages")) {
                JsonObject page = p.getAsJsonObject();
                pages.add(obj("id", page.get("id"), "name", page.get("name"), "access_token", page.get("access_token"), "picture", page.get("picture")));
            }
            return graphPage(r, pages, fbCursor(r), fbNext(r, str(fb, "id") + "/accounts"));
        });
    }

    /** A domain with the number of the user's sites on it. */
    static JsonObject counted(Server.Req r, JsonObject d) {
        int n = 0;
        for (JsonObject site : r.db.rows(r.uid, "sites")) if (num(site.getAsJsonObject("basic"), "domainid") == idOf(d)) n++;
        d.addProperty("count", n);
        return d;
    }

    /** A custom domain of the user: state 1 when its name resolves to this machine, else 2 (waiting for DNS). */
    static Object verify(Server.Req r) {
        String name = str(r.s("domain")).trim().toLowerCase();
        if (!name.matches("([a-z0-9]([a-z0-9-]{0,61}[a-z0-9])?\\.)+[a-z]{2,63}") || name.endsWith(Sites.DOMAIN)) {
            throw fail(400, "Please enter a valid domain");
        }
        JsonObject d = null;
        for (Map.Entry<String, Map<String, List<JsonObject>>> u : r.db.rows.entrySet()) {
            for (JsonObject x : u.getValue().getOrDefault("domains", List.of())) {
                if (!str(x, "domain").equals(name)) continue;
                if (!u.getKey().equals(r.uid)) throw fail(400, "This domain is connected to another account");
                d = x;
            }
        }
        if (d == null) {
            d = obj("id", r.db.nextId(), "type", 2, "domain", name, "record", "", "suffix", 1, "dnstate", 1);
            r.db.rows(r.uid, "domains").add(0, d);
        }
        boolean here = false;
        try {
            for (InetAddress a : InetAddress.getAllByName(name)) here |= a.isLoopbackAddress() || NetworkInterface.getByInetAddress(a) != null;
        } catch (IOException e) {
            Server.log("domain " + name + " doesn't resolve: " + e);
        }
        d.addProperty("state", here ? 1 : 2);
        return counted(r, d.deepCopy());
    }

    /** MailchimpModel: the account and its audiences with the sites linked to each; 235 while not connected. */
    static Object mailchimp(Server.Req r) {
        List<JsonObject> acc = r.db.rows(r.uid, "mailchimp");
        if (acc.isEmpty()) throw fail(235, "Mailchimp is not connected");
        String login = str(acc.get(0), "login_id");
        JsonArray lists = new JsonArray();
        for (JsonObject l : r.db.rows(r.uid, "mclists")) {
            JsonArray pages = new JsonArray();
            for (JsonElement id : l.getAsJsonArray("sites")) {
                for (JsonObject site : r.db.rows(r.uid, "sites")) {
                    if (!site.get("id").equals(id)) continue;
                    JsonObject p = site.getAsJsonObject("basic").deepCopy();
                    p.addProperty("linkid", id.getAsString());
                    p.add("id", l.get("id"));
                    p.add("list_id", l.get("list_id"));
                    p.addProperty("login_id", login);
                    p.add("name", l.get("name"));
                    pages.add(p);
                }
            }
            lists.add(obj("id", l.get("id"), "list_id", l.get("list_id"), "login_id", login, "name", l.get("name"), "pages", pages));
        }
        return obj("account", acc.get(0), "lists", lists);
    }

    static Object connect(Server.Req r) {
        List<JsonObject> acc = r.db.rows(r.uid, "mailchimp");
        JsonObject m = r.user.m;
        acc.clear();
        acc.add(obj("username", m.get("username"), "email", m.get("email"), "avatar", m.get("avatar"), "first_name", m.get("username"),
                "login_id", r.db.random(10)));
        return mailchimp(r);
    }

    /** Links a site (linkid) to an audience (id or list_id), or unlinks it. */
    static Object link(Server.Req r, boolean on) {
        mailchimp(r);
        r.p.put("linkId", r.s("linkid"));
        Sites.site(r);
        for (JsonObject l : r.db.rows(r.uid, "mclists")) {
            if (idOf(l) != r.i("id") && !str(l, "list_id").equals(r.s("list_id"))) continue;
            JsonArray sites = l.getAsJsonArray("sites");
            sites.asList().removeIf(e -> e.getAsString().equals(r.s("linkid")));
            if (on) sites.add(r.s("linkid"));
            return null;
        }
        throw fail(404, "Audience not found");
    }

    /** A subscriber of a site joins the audiences the site is linked to, while Mailchimp is connected. */
    static void subscribe(Store db, String uid, String linkId, JsonObject m) {
        if (db.rows(uid, "mailchimp").isEmpty()) return;
        for (JsonObject l : db.rows(uid, "mclists")) {
            for (JsonElement e : l.getAsJsonArray("sites")) {
                if (e.getAsString().equals(linkId)) l.getAsJsonArray("members").add(obj("email", m.get("email"), "name", m.get("username")));
            }
        }
    }

    static Object connected(Server.Req r, String... keys) {
        List<JsonObject> rows = r.db.rows(r.uid, "connect");
        if (rows.isEmpty()) rows.add(new JsonObject());
        r.str(rows.get(0), keys);
        return rows.get(0);
    }

    /** A new access token of the Instagram account (IgUserModel). */
    static JsonObject token(Store db, JsonObject ig, long ttl) {
        String t = "IG" + db.random(40);
        ig.getAsJsonObject("tokens").addProperty(t, now() + ttl);
        return obj("access_token", t, "user_id", ig.get("id"), "token_type", "bearer", "expires_in", ttl,
                "id", ig.get("id"), "username", ig.get("username"), "avatar", "");
    }

    static JsonObject byToken(Store db, String token) {
        for (JsonObject ig : db.all("ig")) {
            JsonElement exp = ig.getAsJsonObject("tokens").get(str(token));
            if (exp != null && exp.getAsLong() > now()) return ig;
        }
        return null;
    }

    /** The Instagram account of the token, if it is the path's user ("me" too); else Graph's error (null). */
    static JsonObject graphUser(Server.Req r, String id) {
        JsonObject ig = byToken(r.db, r.s("access_token"));
        return ig != null && (id.equals("me") || id.equals(str(ig, "id"))) ? ig : null;
    }

    static Server.Raw graphError() {
        return Server.Raw.json(400, obj("error", obj("message", "Invalid OAuth access token.", "type", "OAuthException", "code", 190)));
    }

    /** graph.instagram.com/{user-id}: the account's id and username. */
    static Object igProfile(Server.Req r) {
        JsonObject ig = graphUser(r, r.path("link"));
        return ig == null ? graphError() : Server.Raw.json(200, obj("id", ig.get("id"), "username", ig.get("username")));
    }

    /** graph.instagram.com/{user-id}/media: the account's posts, newest first, limit a page, after a cursor. */
    static Object media(Server.Req r) {
        JsonObject ig = graphUser(r, r.path("id"));
        if (ig == null) return graphError();
        JsonArray posts = ig.getAsJsonArray("posts"), newest = new JsonArray();
        for (int i = posts.size() - 1; i >= 0; i--) newest.add(posts.get(i));
        return graphPage(r, newest, r.s("after"), (to, limit) -> "https://graph.instagram.com/" + str(ig, "id") + "/media?after=" + to + "&limit=" + limit);
    }

    /** The Facebook account of the access token, if it is the path's user ("me" too); else null. */
    static JsonObject fbUser(Server.Req r, String id) {
        JsonObject fb = r.db.facebook.get(str(r.s("access_token")).toLowerCase());
        return fb != null && (id.equals("me") || id.equals(str(fb, "id"))) ? fb : null;
    }

    /** graph.facebook.com/{id}/feed: the posts of the token's user, or of a Page with the Page's token. */
    static Object feed(Server.Req r) {
        JsonObject owner = fbUser(r, r.path("id"));
        for (JsonObject fb : r.db.facebook.values()) {
            for (JsonElement p : fb.getAsJsonArray("pages")) {
                JsonObject page = p.getAsJsonObject();
                if (str(page, "id").equals(r.path("id")) && str(page, "access_token").equals(r.s("access_token"))) owner = page;
            }
        }
        return owner == null ? graphError() : graphPage(r, owner.getAsJsonArray("posts"), fbCursor(r), fbNext(r, str(owner, "id") + "/feed"));
    }

    /** One page of Graph's paging (Instagram's and Facebook's): limit items from the cursor at, with cursors, and next (its URL from the next cursor and the limit) while more follow. */
    static Server.Raw graphPage(Server.Req r, JsonArray items, String at, BiFunction<Integer, Integer, String> next) {
        int from = str(at).matches("\\d{1,9}") ? Integer.parseInt(at) : 0;
        int limit = str(r.s("limit")).matches("\\d{1,4}") ? Math.max(1, Integer.parseInt(r.s("limit"))) : 25;
        int to = Math.min(items.size(), from + limit);
        JsonArray data = new JsonArray();
        for (int i = Math.min(from, to); i < to; i++) data.add(items.get(i));
        JsonObject paging = obj("cursors", obj("before", String.valueOf(from), "after", String.valueOf(to)));
        if (to < items.size()) paging.addProperty("next", next.apply(to, limit));
        return Server.Raw.json(200, obj("data", data, "paging", paging));
    }

    /** Facebook's cursor: after, or a feed's __paging_token. */
    static String fbCursor(Server.Req r) {
        return str(r.s("after")).isEmpty() ? str(r.s("__paging_token")) : r.s("after");
    }

    /** Facebook's next page of the path, keeping the Graph version asked for. */
    static BiFunction<Integer, Integer, String> fbNext(Server.Req r, String path) {
        return (to, limit) -> "https://graph.facebook.com/" + r.path("v") + "/" + path + "?limit=" + limit + "&after=" + to + "&__paging_token=" + to;
    }

    /** A Facebook user or Page: its id, name, profile picture (a placeholder) and posts. */
    static JsonObject fbProfile(Store db, String name, String color) {
        String id = String.valueOf(100_000_000_000_000L + db.nextId());
        return obj("id", id, "name", name, "posts", new JsonArray(), "picture", obj("data", obj("height", 200, "width", 200,
                "is_silhouette", false, "url", "https://scontent.xx.fbcdn.net/art/" + color + "/200x200/fb" + id + ".png")));
    }

    static JsonObject fbAccount(Store db, String email) {
        return db.facebook.computeIfAbsent(email.toLowerCase(), e -> {
            JsonObject fb = fbProfile(db, e.substring(0, e.indexOf('@')), "1877f2");
            fb.addProperty("email", e);
            fb.add("pages", new JsonArray());
            return fb;
        });
    }

    static Store.User user(Store db, String email) {
        Store.User u = db.byEmail(email);
        if (u == null) throw new IllegalArgumentException("no account for " + email);
        return u;
    }

    /** For tests (Mailchimp can't be reached): an audience of the Mailchimp account of the user with this e-mail. */
    public static void mailchimpList(Server s, String email, String name) {
        synchronized (s.store) {
            s.store.rows(user(s.store, email).uid, "mclists").add(obj("id", s.store.nextId(), "list_id", s.store.random(10),
                    "name", name, "sites", new JsonArray(), "members", new JsonArray()));
        }
    }

    /**
     * For tests (Instagram can't be reached): the Instagram account of the user with this e-mail.
     * Answers the OAuth code that Instagram would hand the app for it.
     */
    public static String instagram(Server s, String email, String username) {
        synchronized (s.store) {
            List<JsonObject> rows = s.store.rows(user(s.store, email).uid, "ig");
            rows.clear();
            String code = s.store.random(24);
            rows.add(obj("id", String.valueOf(17_841_400_000_000_000L + s.store.nextId()), "username", username, "code", code,
                    "tokens", new JsonObject(), "posts", new JsonArray()));
            return code;
        }
    }

    /** For tests: a post of that Instagram account, its caption and pictures (picture URLs; several make an album). */
    public static void instagramPost(Server s, String email, String caption, String... media) {
        synchronized (s.store) {
            JsonObject ig = s.store.rows(user(s.store, email).uid, "ig").get(0);
            String id = String.valueOf(17_900_000_000_000_000L + s.store.nextId());
            JsonArray children = new JsonArray();
            for (String url : media) children.add(obj("id", String.valueOf(17_900_000_000_000_000L + s.store.nextId()), "media_type", "IMAGE", "media_url", url));
            JsonObject post = media.length == 1 ? obj("id", id, "media_type", "IMAGE", "media_url", media[0]) : obj("id", id, "media_type", "CAROUSEL_ALBUM",
                    "media_url", children.get(0).getAsJsonObject().get("media_url"), "children", obj("data", children));
            post.add("username", ig.get("username"));
            post.addProperty("caption", caption);
            post.addProperty("permalink", "https://www.instagram.com/p/" + id + "/");
            post.addProperty("timestamp", Server.utc(now()).replace("Z", "+0000"));
            ig.getAsJsonArray("posts").add(post);
        }
    }

    /**
     * For tests and the start (Facebook can't be reached): the Facebook account that signs in with
     * this e-mail, made at its first use and named after it. Answers its user id.
     */
    public static String facebook(Server s, String email) {
        synchronized (s.store) {
            return str(fbAccount(s.store, email), "id");
        }
    }

    /** For tests: a Page that the Facebook account of this e-mail manages, with a token of its own. Answers its id. */
    public static String facebookPage(Server s, String email, String name) {
        synchronized (s.store) {
            JsonObject page = fbProfile(s.store, name, "42b72a");
            page.addProperty("access_token", "EAAP" + s.store.random(40));
            fbAccount(s.store, email).getAsJsonArray("pages").add(page);
            return str(page, "id");
        }
    }

    /**
     * For tests: a post of a Facebook user or Page (owner: the id that facebook or facebookPage
     * answered), its message and pictures (picture URLs; several make an album), newest first.
     */
    public static void facebookPost(Server s, String owner, String message, String... media) {
        synchronized (s.store) {
            JsonObject o = null;
            for (JsonObject fb : s.store.facebook.values()) {
                if (str(fb, "id").equals(owner)) o = fb;
                for (JsonElement p : fb.getAsJsonArray("pages")) if (str(p.getAsJsonObject(), "id").equals(owner)) o = p.getAsJsonObject();
            }
            String id = owner + "_" + s.store.nextId();
            JsonArray photos = new JsonArray();
            for (String url : media) photos.add(obj("media", obj("image", obj("src", url)), "type", "photo", "url", "https://www.facebook.com/photo/?fbid=" + s.store.nextId()));
            JsonObject first = photos.isEmpty() ? null : photos.get(0).getAsJsonObject(), attachment = media.length > 1
                    ? obj("media", first.get("media"), "subattachments", obj("data", photos), "type", "album", "url", "https://www.facebook.com/" + id) : first;
            o.getAsJsonArray("posts").asList().add(0, obj("id", id, "message", message, "created_time", Server.utc(now()).replace("Z", "+0000"),
                    "from", obj("id", o.get("id"), "name", o.get("name"), "picture", o.get("picture")), "full_picture", media.length > 0 ? media[0] : null,
                    "attachments", obj("data", attachment == null ? new JsonArray() : Server.arr(List.of(attachment)))));
        }
    }
}
