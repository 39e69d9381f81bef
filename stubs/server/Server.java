package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.zip.GZIPInputStream;

/**
 * Stand-in for the app's backend, which can't be had here: the JDK's HTTP server and Gson, on
 * loopback, with its state in memory ({@link Store}). App calls come under /v/2.0/ and are answered
 * in the envelope {code, msg, data}, HTTP 200 for app errors too (shared/inventory/api.md a); the
 * outside paths (CDN JSON, oEmbed, Qiniu uploads, files) answer as those hosts do. Routes live in
 * one file per resource group (Accounts, Uploads, Sites, Catalog). Start: {@link #start()} in
 * process, or main (port from -Dshoplnk.server.port, 0 = a free one).
 */
public final class Server {
    static final String API = "/v/2.0/";
    static final int PAGE = 12;
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    public final Store store = new Store();
    public final String address;
    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();

    interface Handler { Object handle(Req r) throws Exception; }

    private record Route(String method, String[] parts, Handler h) {}

    /** A reply sent as it is, outside the envelope. */
    record Raw(int status, String type, byte[] body) {
        static Raw json(int status, Object o) {
            return new Raw(status, "application/json", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** An answer other than success: the envelope carries its code, message and data. */
    static final class Fail extends RuntimeException {
        final int code;
        final Object data;

        Fail(int code, String msg, Object data) {
            super(msg, null, false, false);
            this.code = code;
            this.data = data;
        }
    }

    static Fail fail(int code, String msg) {
        return new Fail(code, msg, null);
    }

    private Server(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::serve);
        Accounts.routes(this);
        Uploads.routes(this);
        Sites.routes(this);
        Catalog.routes(this);
        Components.routes(this);
        Pages.routes(this);
        Products.routes(this);
        Visitors.routes(this);
        Integrations.routes(this);
        http.start();
        address = "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public static Server start(int port) throws IOException {
        return new Server(port);
    }

    /** Starts a server on a free loopback port. */
    public static Server start() throws IOException {
        return start(0);
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        Server s = start(Integer.getInteger("shoplnk.server.port", 0));
        System.out.println("Stand-in server at " + s.address + " (mails: " + s.address + "/outbox)");
    }

    static void log(String s) {
        System.out.println("[server] " + s);
    }

    /** A route under the API prefix; a {uid} segment makes it check the session. */
    void api(String method, String path, Handler h) {
        route(method, API + path, h);
    }

    void route(String method, String path, Handler h) {
        routes.add(new Route(method, path.split("/"), h));
    }

    private void serve(HttpExchange x) throws IOException {
        Raw out;
        try {
            Req r = new Req(this, x);
            synchronized (store) {
                out = dispatch(r);
            }
        } catch (Exception e) {
            log("error on " + x.getRequestURI() + ": " + e);
            out = Raw.json(500, obj("error", String.valueOf(e)));
        }
        x.getResponseHeaders().set("Content-Type", out.type());
        x.sendResponseHeaders(out.status(), out.body().length == 0 ? -1 : out.body().length);
        try (OutputStream o = x.getResponseBody()) {
            o.write(out.body());
        }
    }

    private Raw dispatch(Req r) throws Exception {
        String path = r.x.getRequestURI().getPath();
        String[] got = path.split("/+"); // "a//b" is "a/b", as to Facebook's Graph
        for (Route rt : routes) {
            if (!rt.method.equals(r.method) || rt.parts.length != got.length) continue;
            Map<String, String> p = new HashMap<>();
            boolean ok = true;
            for (int i = 0; i < got.length && ok; i++) {
                String s = rt.parts[i];
                if (s.startsWith("{")) p.put(s.substring(1, s.length() - 1), got[i]);
                else ok = s.equals(got[i]);
            }
            if (!ok) continue;
            r.p.putAll(p);
            int code = 200;
            String msg = "success";
            Object data;
            try {
                if (p.containsKey("uid")) r.user();
                data = rt.h.handle(r);
                if (data instanceof Raw raw) return raw;
            } catch (Fail f) {
                code = f.code;
                msg = f.getMessage();
                data = f.data;
            } catch (RuntimeException e) {
                log("bad request " + r.method + " " + path + ": " + e);
                code = 400;
                msg = "Bad request";
                data = null;
            }
            return Raw.json(200, obj("code", code, "msg", msg, "data", data));
        }
        Raw file = r.method.equals("GET") ? store.file(path.substring(1)) : null;
        return file != null ? file : Raw.json(404, obj("error", "not found"));
    }

    /** One request: path, query and form parameters, body, and the signed-in user. */
    static final class Req {
        final Store db;
        final HttpExchange x;
        final String method;
        final Map<String, String> p = new HashMap<>(), q, f;
        final byte[] body;
        String uid;
        Store.User user;

        Req(Server s, HttpExchange x) throws IOException {
            db = s.store;
            this.x = x;
            method = x.getRequestMethod();
            byte[] sent = x.getRequestBody().readAllBytes();
            body = sent.length > 0 && "gzip".equals(x.getRequestHeaders().getFirst("Content-Encoding"))
                    ? new GZIPInputStream(new ByteArrayInputStream(sent)).readAllBytes() : sent;
            q = parse(x.getRequestURI().getRawQuery());
            String type = x.getRequestHeaders().getFirst("Content-Type");
            f = type != null && type.startsWith("application/x-www-form-urlencoded")
                    ? parse(new String(body, StandardCharsets.UTF_8)) : Map.of();
        }

        private static Map<String, String> parse(String s) {
            Map<String, String> m = new HashMap<>();
            if (s != null) for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                if (kv.isEmpty()) continue;
                m.putIfAbsent(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8),
                        i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
            return m;
        }

        /** A form field, else a query parameter. */
        String s(String k) {
            String v = f.get(k);
            return v != null ? v : q.get(k);
        }

        boolean has(String k) {
            return s(k) != null;
        }

        int i(String k) {
            String v = s(k);
            return v == null || v.isBlank() ? 0 : Integer.parseInt(v.trim());
        }

        String path(String k) {
            return p.get(k);
        }

        JsonElement json() {
            return JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        }

        /** Copies the named fields that were sent onto o, as text. */
        void str(JsonObject o, String... keys) {
            for (String k : keys) if (has(k)) o.addProperty(k, s(k));
        }

        /** Copies the named fields that were sent onto o, as numbers. */
        void num(JsonObject o, String... keys) {
            for (String k : keys) if (has(k)) o.addProperty(k, i(k));
        }

        /** The user of the Authorization token; it must be the {uid} of the path, if there is one. */
        Store.User user() {
            if (user != null) return user;
            Store.Session s = db.sessions.get(String.valueOf(x.getRequestHeaders().getFirst("Authorization")));
            String want = p.get("uid");
            if (s == null || s.exp() < now() || !db.users.containsKey(s.uid()) || want != null && !want.equals(s.uid())) {
                throw fail(401, "Please log in again");
            }
            uid = s.uid();
            return user = db.users.get(uid);
        }
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String utc(long seconds) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(seconds * 1000));
    }

    /** A JSON object from key, value pairs (JSON values are kept, not copied). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], kv[i + 1] instanceof JsonElement e ? e : GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    static JsonArray arr(Collection<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    /** One 1-based page (pg; limit, 12 unless sent) of rows under key, with cnt, page, pg and limit. */
    static JsonObject page(Req r, List<? extends JsonElement> rows, String key) {
        int pg = Math.max(1, r.i("pg")), limit = r.i("limit") > 0 ? r.i("limit") : PAGE;
        int from = (int) Math.min(rows.size(), (long) (pg - 1) * limit);
        int to = (int) Math.min(rows.size(), (long) from + limit);
        return obj("cnt", rows.size(), "page", pg, "pg", pg, "limit", limit, key, arr(rows.subList(from, to)));
    }

    /** The numeric id of an object, or -1. Ids come from one counter, so they are unique. */
    static long idOf(JsonElement e) {
        JsonElement v = e.isJsonObject() ? e.getAsJsonObject().get("id") : null;
        return v != null && v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber() ? v.getAsLong() : -1;
    }

    /** The array anywhere under e that holds the object with this id, or null. */
    static JsonArray holder(JsonElement e, long id) {
        if (e.isJsonArray()) {
            for (JsonElement c : e.getAsJsonArray()) if (idOf(c) == id) return e.getAsJsonArray();
        }
        Iterable<JsonElement> kids = e.isJsonArray() ? e.getAsJsonArray()
                : e.isJsonObject() ? e.getAsJsonObject().asMap().values() : List.of();
        for (JsonElement c : kids) {
            JsonArray a = holder(c, id);
            if (a != null) return a;
        }
        return null;
    }

    /** The object with this id anywhere under root; a failure (404) if there is none. */
    static JsonObject find(JsonElement root, long id) {
        JsonArray a = id > 0 ? holder(root, id) : null;
        if (a != null) for (JsonElement c : a) if (idOf(c) == id) return c.getAsJsonObject();
        throw fail(404, "Not found");
    }

    static void remove(JsonElement root, long id) {
        JsonArray a = id > 0 ? holder(root, id) : null;
        if (a == null) throw fail(404, "Not found");
        a.asList().removeIf(c -> idOf(c) == id);
    }

    /** Puts items in the order of the ids in by ([{"id":n}] or [n]); the others follow as they were. */
    static void order(JsonArray items, JsonArray by) {
        List<Long> ids = new ArrayList<>();
        for (JsonElement e : by) ids.add(e.isJsonObject() ? idOf(e) : e.getAsLong());
        items.asList().sort((a, b) -> Integer.compare(rank(ids, idOf(a)), rank(ids, idOf(b))));
    }

    private static int rank(List<Long> ids, long id) {
        int i = ids.indexOf(id);
        return i < 0 ? Integer.MAX_VALUE : i;
    }
}
