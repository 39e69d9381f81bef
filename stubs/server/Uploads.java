package server;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static server.Server.now;
import static server.Server.obj;

/**
 * Uploads (api.md group C) in place of Qiniu: upload tokens for a signed-in user, the form upload
 * the Qiniu SDK sends (POST / multipart: file, key, token), and the files served back at /KEY,
 * the path of the app's CDN URL for that key. A multi-file token's key is a prefix: files are
 * sent under prefix + anything, or with no key (then named by their hash).
 */
final class Uploads {
    static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\""), TYPE = Pattern.compile("(?i)content-type:\\s*(\\S+)");

    static void routes(Server s) {
        s.api("GET", "app/qn/upt/sng/", r -> grant(r, ""));
        s.api("GET", "app/qn/upt/mul/", r -> grant(r, "-"));
        s.route("POST", "/", Uploads::upload);
    }

    /** A Qiniu-form token (ak:sign:base64(policy with scope and deadline)) and the key to use. */
    static Object grant(Server.Req r, String multi) {
        r.user();
        String key = "u/" + r.uid + "/" + r.db.random(16) + multi;
        long deadline = now() + 3600;
        Base64.Encoder b64 = Base64.getUrlEncoder();
        String policy = obj("scope", "shoplnk:" + key, "deadline", deadline).toString();
        String token = "shoplnk:" + b64.encodeToString(r.db.random(20).getBytes(StandardCharsets.UTF_8)) + ":"
                + b64.encodeToString(policy.getBytes(StandardCharsets.UTF_8));
        r.db.grants.put(token, new Store.Grant(key, deadline));
        return obj("token", token, "key", key);
    }

    static Object upload(Server.Req r) throws Exception {
        Map<String, String> types = new HashMap<>();
        Map<String, byte[]> parts = parts(r, types);
        String token = parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8) : "";
        Store.Grant g = r.db.grants.get(token);
        if (g == null || g.deadline() < now()) return Server.Raw.json(401, obj("error", "bad token"));
        byte[] file = parts.get("file");
        if (file == null) return Server.Raw.json(400, obj("error", "file not specified"));
        String hash = HexFormat.of().formatHex(MessageDigest.getInstance("SHA-1").digest(file));
        String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : null;
        boolean multi = g.key().endsWith("-");
        if (key == null) key = multi ? g.key() + hash : g.key();
        if (multi ? !key.startsWith(g.key()) : !key.equals(g.key())) return Server.Raw.json(403, obj("error", "key doesn't match the token"));
        String type = types.getOrDefault("file", "application/octet-stream");
        if (type.equals("application/octet-stream")) {
            type = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(file));
        }
        r.db.files.put(key, new Server.Raw(200, type == null ? "application/octet-stream" : type, file));
        return Server.Raw.json(200, obj("hash", hash, "key", key));
    }

    /** The parts of a multipart/form-data body by name (content types into types). */
    static Map<String, byte[]> parts(Server.Req r, Map<String, String> types) throws IOException {
        String ct = String.valueOf(r.x.getRequestHeaders().getFirst("Content-Type"));
        int b = ct.indexOf("boundary=");
        Map<String, byte[]> out = new HashMap<>();
        if (b < 0) return out;
        byte[] sep = ("--" + ct.substring(b + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1), body = r.body;
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        for (int i = indexOf(body, sep, 0); i >= 0; ) {
            int start = i + sep.length, next = indexOf(body, sep, start), h = indexOf(body, blank, start);
            if (next < 0 || h < 0 || h > next) break;
            String head = new String(body, start, h - start, StandardCharsets.ISO_8859_1);
            Matcher name = NAME.matcher(head), type = TYPE.matcher(head);
            if (name.find()) {
                out.put(name.group(1), Arrays.copyOfRange(body, h + 4, next - 2));
                if (type.find()) types.put(name.group(1), type.group(1));
            }
            i = next;
        }
        return out;
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
