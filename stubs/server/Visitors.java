package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import static server.Products.num;
import static server.Products.str;
import static server.Server.fail;
import static server.Server.idOf;
import static server.Server.obj;

/**
 * What a site's visitors see and make. GET /LINK serves the site at its address as plain HTML
 * (its blocks, links and forms; ?p=ID one of its tabs, pages, products or collections), GET
 * /LINK/go/ID counts a click and redirects to the link, POST /LINK/form/ID keeps what a form
 * sends. Visits and clicks are events of the site's owner (visitor from a cookie, source from
 * utm_source or the referrer, device and system from the User-Agent). From them: the form
 * messages (api.md group M) and the analytics (group N) over 1 (hourly), 7 or 30 days and the
 * period before.
 */
final class Visitors {
    static final List<String> SOURCES = List.of("direct", "fb", "ins", "tw", "other");

    /** A site found by its address, and its owner. */
    record Site(Store db, String owner, JsonObject site) {
        List<JsonObject> rows(String kind) {
            return db.rows(owner, kind);
        }

        String id() {
            return site.get("id").getAsString();
        }

        String base() {
            return "/" + site.getAsJsonObject("basic").get("link").getAsString();
        }
    }

    static void routes(Server s) {
        s.route("GET", "/{link}", Visitors::page);
        s.route("GET", "/{link}/go/{id}", Visitors::click);
        s.route("POST", "/{link}/form/{id}", Visitors::submit);

        s.api("GET", "share/{uid}/link/{linkId}/submit/{op}/", r -> {
            String site = Sites.site(r).get("id").getAsString(), op = r.path("op");
            if (!List.of("message", "contact", "subscribe").contains(op)) throw fail(404, "Not found");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : r.db.rows(r.uid, "messages")) {
                if (str(m, "site").equals(site) && (op.equals("message") || op.equals("subscribe") == (num(m, "type") == 1))) out.add(m);
            }
            return Server.page(r, out, "messages");
        });
        s.api("POST", "share/{uid}/submit/read/one/{id}/", r -> {
            Products.row(r, "messages", Products.id(r)).addProperty("state", 2);
            return null;
        });
        s.api("DELETE", "share/{uid}/submit/del/one/{id}/", r -> Products.drop(r, "messages", Products.id(r)));

        String anl = "anl/{uid}/link/{linkId}/m/", part = "/data/part/{part}/";
        for (String m : List.of("users", "visits", "clicks")) s.api("GET", anl + m + part, r -> line(r, m, days(r)));
        s.api("GET", anl + "overview-chart" + part, r -> obj("visits", line(r, "visits", 7), "users", line(r, "users", 7), "clicks", line(r, "clicks", 7)));
        s.api("GET", anl + "overview-total" + part, r -> {
            Set<String> users = new HashSet<>();
            int visits = 0, clicks = 0;
            for (JsonObject e : events(r, null, 0, Long.MAX_VALUE)) {
                if (str(e, "kind").equals("visit")) visits++;
                else clicks++;
                users.add(str(e, "v"));
            }
            return obj("total", obj("visit", visits, "click", clicks, "user", users.size()));
        });
        s.api("GET", anl + "system" + part, r -> {
            Map<String, Integer> by = count(r, "os");
            return obj("total", by.values().stream().mapToInt(Integer::intValue).sum(), "data", by);
        });
        s.api("GET", anl + "device" + part, r -> count(r, "device"));
        s.api("GET", anl + "source" + part, r -> {
            Map<String, Integer> by = count(r, "source");
            JsonObject o = new JsonObject();
            for (String k : SOURCES) o.addProperty(k, by.getOrDefault(k, 0));
            return o;
        });
        s.api("GET", anl + "social" + part, r -> obj("socials", clicked(r, Sites.site(r).getAsJsonObject("social").getAsJsonArray("socials"))));
        s.api("GET", anl + "tabs" + part, r -> obj("tabs", clicked(r, Sites.tabs(Sites.site(r)))));
    }

    static String header(Server.Req r, String name) {
        return str(r.x.getRequestHeaders().getFirst(name));
    }

    /** The site at the path's address; on a custom domain (the Host), that domain's. */
    static Site site(Server.Req r) {
        String host = header(r, "Host").replaceFirst(":\\d+$", "");
        Site any = null;
        for (Map.Entry<String, Map<String, List<JsonObject>>> u : r.db.rows.entrySet()) {
            for (JsonObject site : u.getValue().getOrDefault("sites", List.of())) {
                JsonObject b = site.getAsJsonObject("basic");
                if (!str(b, "link").equalsIgnoreCase(r.path("link"))) continue;
                if (str(b, "domain").equalsIgnoreCase(host)) return new Site(r.db, u.getKey(), site);
                if (any == null) any = new Site(r.db, u.getKey(), site);
            }
        }
        return any;
    }

    static Server.Raw html(int status, String body) {
        return new Server.Raw(status, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"></head><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** The site's page, or (on Instagram's path) an Instagram profile, or an uploaded file. */
    static Object page(Server.Req r) {
        if (r.q.containsKey("access_token")) return Integrations.igProfile(r);
        Site s = site(r);
        if (s == null) {
            Server.Raw f = r.db.file(r.path("link"));
            return f != null ? f : html(404, "<h1>Not found</h1>");
        }
        URI ref = uri(header(r, "Referer"));
        if (ref == null || !header(r, "Host").equals(ref.getRawAuthority()) || !str(ref.getPath()).startsWith(s.base())) {
            record(r, s, "visit", 0);
            JsonObject b = s.site.getAsJsonObject("basic");
            b.addProperty("pv", num(b, "pv") + 1);
        }
        JsonObject site = s.site, b = site.getAsJsonObject("basic");
        StringBuilder h = new StringBuilder("<h1>").append(esc(str(b, "title"))).append("</h1>");
        if (!str(b, "desc").isEmpty()) h.append("<p>").append(esc(str(b, "desc"))).append("</p>");
        h.append("<nav>");
        for (JsonElement t : Sites.tabs(site)) if (num(t.getAsJsonObject(), "state") != 0) link(h, s, t.getAsJsonObject());
        for (JsonElement t : site.getAsJsonObject("social").getAsJsonArray("socials")) link(h, s, t.getAsJsonObject());
        h.append("</nav>");
        if (r.has("p")) {
            JsonObject o = lookup(s, r.i("p"));
            if (o == null || num(o, "state") == 2 && o.has("imgs")) return html(404, "<h1>Not found</h1>");
            block(h, s, o);
            if (num(o, "relate_id") > 0 && Sites.tabs(site).contains(o) && lookup(s, num(o, "relate_id")) != null) block(h, s, lookup(s, num(o, "relate_id")));
            if (o.has("prods")) for (JsonElement p : o.getAsJsonArray("prods")) {
                JsonObject prod = lookup(s, p.getAsLong());
                if (prod != null && num(prod, "state") == 1) block(h, s, prod);
            }
        } else {
            if (num(site.getAsJsonObject("cover"), "state") == 1) block(h, s, site.getAsJsonObject("cover"));
            for (String k : List.of("banners", "contents", "products")) for (JsonElement c : site.getAsJsonArray(k)) block(h, s, c.getAsJsonObject());
        }
        return html(200, h.toString());
    }

    static URI uri(String s) {
        try {
            return s.isEmpty() ? null : URI.create(s);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The object with this id in the site, or among its owner's pages, products and collections; or null. */
    static JsonObject lookup(Site s, long id) {
        JsonArray root = new JsonArray();
        root.add(s.site);
        for (String kind : List.of("pages", "products", "collections")) {
            for (JsonObject o : s.rows(kind)) root.add(o);
        }
        try {
            return Server.find(root, id);
        } catch (Server.Fail f) {
            return null;
        }
    }

    static void link(StringBuilder h, Site s, JsonObject o) {
        String text = !str(o, "btntext").isEmpty() ? str(o, "btntext") : !str(o, "title").isEmpty() ? str(o, "title") : str(o, "link");
        h.append("<a href=\"").append(s.base()).append("/go/").append(idOf(o)).append("\">").append(esc(text)).append("</a> ");
    }

    /** A block, item, tab, page or product: its title, texts, pictures, link and form, then what it holds. */
    static void block(StringBuilder h, Site s, JsonObject c) {
        h.append("<section>");
        if (!str(c, "title").isEmpty()) h.append("<h3>").append(esc(str(c, "title"))).append("</h3>");
        for (String k : List.of("subtitle", "desc", "text", "price")) {
            if (!str(c, k).isEmpty() && !str(c, k).startsWith("{")) h.append("<p>").append(esc(str(c, k))).append("</p>");
        }
        JsonArray imgs = c.get("imgs") instanceof JsonArray a ? a : new JsonArray();
        if (imgs.isEmpty() && !str(c, "image").isEmpty()) imgs.add(c.get("image"));
        for (JsonElement i : imgs) {
            String src = i.getAsString();
            h.append("<img src=\"").append(esc(src.matches("(?i)https?:.*") ? src : "/" + src)).append("\" alt=\"\"> ");
        }
        if (!str(c, "link").isEmpty() || num(c, "link_type") > 1 || num(c, "relate_id") > 0) link(h, s, c);
        form(h, s, c);
        for (String k : List.of("subs", "contents", "channels")) {
            if (c.get(k) instanceof JsonArray a && !(k.equals("subs") && formType(c) > 0)) for (JsonElement e : a) if (e.isJsonObject()) block(h, s, e.getAsJsonObject());
        }
        h.append("</section>");
    }

    /** 1 e-mail subscription (a subscribe block), 2 contact (a contact page), a form block's subtype; 0 for no form. */
    static int formType(JsonObject c) {
        if (c.has("email_placeholder")) return 1;
        if (c.has("msg_title")) return 2;
        return num(c, "type") == 9 && c.get("subs") instanceof JsonArray a && !a.isEmpty() ? Math.max(1, num(a.get(0).getAsJsonObject(), "subtype")) : 0;
    }

    /** The words of a form block (FormModel.CtxBean), or of a subscribe block or contact page. */
    static JsonObject ctx(JsonObject c) {
        if (formType(c) == 0) return null;
        if (num(c, "type") == 9 && c.get("subs") instanceof JsonArray a && !c.has("email_placeholder")) {
            return JsonParser.parseString(str(a.get(0).getAsJsonObject(), "text")).getAsJsonObject();
        }
        JsonObject x = obj("fullname", str(c, c.has("msg_title") ? "name_title" : "name_placeholder"),
                "email", str(c, c.has("msg_title") ? "email_title" : "email_placeholder"), "btn_text", c.get("btntext"),
                "thanks_text", c.get("thanks_text"));
        if (c.has("msg_title")) x.add("subject", c.get("subject_title"));
        if (c.has("msg_title")) x.add("message", c.get("msg_title"));
        return x;
    }

    static void form(StringBuilder h, Site s, JsonObject c) {
        JsonObject ctx = ctx(c);
        if (ctx == null) return;
        h.append("<form method=\"post\" action=\"").append(s.base()).append("/form/").append(idOf(c)).append("\">");
        for (String k : List.of("fullname", "email", "phone", "subject", "service", "message", "date", "time")) {
            if (str(ctx, k).isEmpty()) continue;
            h.append("<p><label>").append(esc(str(ctx, k))).append(' ');
            if (k.equals("message")) h.append("<textarea name=\"message\"></textarea>");
            else if (k.equals("service") && ctx.get("services") instanceof JsonArray a) {
                h.append("<select name=\"service\">");
                for (JsonElement o : a) h.append("<option>").append(esc(o.getAsString())).append("</option>");
                h.append("</select>");
            } else h.append("<input name=\"").append(k).append("\" type=\"").append(k.matches("email|date|time") ? k : "text").append("\">");
            h.append("</label></p>");
        }
        h.append("<button type=\"submit\">").append(esc(str(ctx, "btn_text").isEmpty() ? "Send" : str(ctx, "btn_text"))).append("</button></form>");
    }

    /** Counts a click and redirects: a tab or a page, product or collection link to it on the site, else to the link. */
    static Object click(Server.Req r) {
        Site s = site(r);
        JsonObject o = s == null ? null : lookup(s, Long.parseLong(r.path("id")));
        if (o == null) return html(404, "<h1>Not found</h1>");
        record(r, s, "click", idOf(o));
        String to = str(o, "link");
        if (Sites.tabs(s.site).contains(o) || to.isEmpty() && num(o, "relate_id") <= 0) to = s.base() + "?p=" + idOf(o);
        else if (num(o, "link_type") > 1 || to.isEmpty()) to = s.base() + "?p=" + (num(o, "link_type") > 1 ? to : num(o, "relate_id"));
        else if (!to.matches("(?i)[a-z][a-z0-9+.-]*:.*")) to = "https://" + to;
        r.x.getResponseHeaders().set("Location", to);
        return new Server.Raw(302, "text/html", new byte[0]);
    }

    /** Keeps what a form sends as a message of its site (type as the form's), and adds a subscriber to linked Mailchimp lists. */
    static Object submit(Server.Req r) {
        Site s = site(r);
        JsonObject c = s == null ? null : lookup(s, Long.parseLong(r.path("id")));
        if (c == null || formType(c) == 0) return html(404, "<h1>Not found</h1>");
        int type = formType(c);
        String email = str(r.s("email")).trim(), date = str(r.s("date")).trim(), back = "<p><a href=\"" + s.base() + "\">Back</a></p>";
        if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") || type == 1 && email.isEmpty()) {
            return html(400, "<p>Please enter a valid e-mail address.</p>" + back);
        }
        JsonObject m = obj("id", r.db.nextId(), "site", s.id(), "type", type, "state", 1, "created", Server.utc(Server.now()),
                "email", email, "username", str(r.s("fullname")).trim(), "phone", str(r.s("phone")).trim(),
                "subject", str(r.s(r.has("subject") ? "subject" : "service")).trim(), "service", str(r.s("service")).trim(),
                "message", str(r.s("message")).trim(),
                "preferred", date.isEmpty() ? "" : date + " " + (r.has("time") ? r.s("time").trim() : "00:00") + ":00");
        boolean empty = true;
        for (String k : List.of("email", "username", "phone", "subject", "message")) empty &= str(m, k).isEmpty();
        if (empty) return html(400, "<p>Please fill in the form.</p>" + back);
        s.rows("messages").add(0, m);
        if (type == 1) Integrations.subscribe(r.db, s.owner, s.id(), m);
        String thanks = str(ctx(c), "thanks_text");
        return html(200, "<p>" + esc(thanks.isEmpty() ? "Thank you!" : thanks) + "</p>" + back);
    }

    /** Records a visit or a click (item: the tab, social icon or link clicked) of a visitor of the site. */
    static void record(Server.Req r, Site s, String kind, long item) {
        String v = null;
        for (String c : header(r, "Cookie").split(";\\s*")) if (c.startsWith("sv=")) v = c.substring(3);
        if (v == null || v.isEmpty()) {
            v = r.db.random(16);
            r.x.getResponseHeaders().add("Set-Cookie", "sv=" + v + "; Path=/; Max-Age=31536000");
        }
        String ua = header(r, "User-Agent");
        String os = ua.contains("Android") ? "Android" : ua.matches(".*(iPhone|iPad|iPod).*") ? "iOS" : ua.contains("Windows") ? "Windows"
                : ua.contains("Mac OS X") || ua.contains("Macintosh") ? "macOS" : ua.matches(".*(Linux|X11|CrOS).*") ? "Linux" : "Other";
        String device = ua.matches(".*(iPad|Tablet).*") || ua.contains("Android") && !ua.contains("Mobile") ? "Tablet"
                : ua.matches(".*(Mobi|iPhone|iPod).*") ? "Mobile" : ua.matches(".*(Windows|Macintosh|X11|Linux|CrOS).*") ? "Desktop" : "Other";
        String from = str(r.q.get("utm_source")).toLowerCase();
        URI ref = uri(header(r, "Referer"));
        if (from.isEmpty() && ref != null) from = str(ref.getHost()).toLowerCase().replaceFirst("^(www|m|l|lm|mobile)\\.", "");
        String source = from.isEmpty() ? "direct" : from.matches("ig|instagram(\\..*)?") ? "ins" : from.matches("fb|fb\\..*|facebook(\\..*)?") ? "fb"
                : from.matches("tw|t\\.co|x\\.com|twitter(\\..*)?") ? "tw" : "other";
        s.rows("events").add(obj("site", s.id(), "ts", Server.now(), "kind", kind, "v", v, "item", item,
                "os", os, "device", device, "source", source));
    }

    static int days(Server.Req r) {
        int d = r.i("days");
        return d <= 0 ? 7 : Math.min(d, 366);
    }

    /** The edges of the buckets of the period before and the period (1 day: 24 hours to this one's end; else days to today's end). */
    static long[] edges(int days) {
        int n = days == 1 ? 24 : days;
        ZonedDateTime end = days == 1 ? ZonedDateTime.now().truncatedTo(ChronoUnit.HOURS).plusHours(1)
                : LocalDate.now().plusDays(1).atStartOfDay(ZoneId.systemDefault());
        long[] e = new long[2 * n + 1];
        for (int i = 0; i <= 2 * n; i++) e[i] = (days == 1 ? end.minusHours(2L * n - i) : end.minusDays(2L * n - i)).toEpochSecond();
        return e;
    }

    /** The site's events of a kind (null: all) from one time to another (epoch s, end excluded). */
    static List<JsonObject> events(Server.Req r, String kind, long from, long to) {
        String site = Sites.site(r).get("id").getAsString();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : r.db.rows(r.uid, "events")) {
            long ts = e.get("ts").getAsLong();
            if (str(e, "site").equals(site) && (kind == null || str(e, "kind").equals(kind)) && ts >= from && ts < to) out.add(e);
        }
        return out;
    }

    /** AnlLineData of visits, clicks or users (distinct visitors) per bucket: data the period, data1 the one before. */
    static JsonObject line(Server.Req r, String metric, int days) {
        long[] e = edges(days);
        int n = e.length / 2;
        int[] count = new int[2 * n];
        List<Set<String>> seen = new ArrayList<>();
        for (int i = 0; i < 2 * n; i++) seen.add(new HashSet<>());
        Set<String> now = new HashSet<>(), before = new HashSet<>();
        boolean users = metric.equals("users");
        for (JsonObject ev : events(r, metric.equals("clicks") ? "click" : "visit", e[0], e[2 * n])) {
            long ts = ev.get("ts").getAsLong();
            int b = 0;
            while (e[b + 1] <= ts) b++;
            if (!users || seen.get(b).add(str(ev, "v"))) count[b]++;
            (b < n ? before : now).add(str(ev, "v"));
        }
        JsonArray data = new JsonArray(), data1 = new JsonArray();
        int total = 0, total1 = 0;
        for (int i = 0; i < n; i++) {
            data1.add(count[i]);
            data.add(count[n + i]);
            total1 += count[i];
            total += count[n + i];
        }
        return obj("total", users ? now.size() : total, "total1", users ? before.size() : total1, "data", data, "data1", data1);
    }

    /** Visits of the period (?days) by a field. */
    static Map<String, Integer> count(Server.Req r, String field) {
        long[] e = edges(days(r));
        Map<String, Integer> by = new TreeMap<>();
        for (JsonObject ev : events(r, "visit", e[e.length / 2], e[e.length - 1])) by.merge(str(ev, field), 1, Integer::sum);
        return by;
    }

    /** The items (tabs or social icons) with their clicks of the period (?days) as cnt, most first. */
    static JsonArray clicked(Server.Req r, JsonArray items) {
        long[] e = edges(days(r));
        Map<Long, Integer> by = new LinkedHashMap<>();
        for (JsonObject ev : events(r, "click", e[e.length / 2], e[e.length - 1])) by.merge(ev.get("item").getAsLong(), 1, Integer::sum);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement i : items) {
            JsonObject o = i.getAsJsonObject().deepCopy();
            o.addProperty("cnt", by.getOrDefault(idOf(o), 0));
            out.add(o);
        }
        out.sort((a, b) -> Integer.compare(num(b, "cnt"), num(a, "cnt")));
        return Server.arr(out);
    }
}
