package server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.Server.obj;

/**
 * The stand-in server's state, in memory only: accounts and sessions, each user's rows by kind
 * (sites, ...), e-mail codes and the outbox of "sent" mails, upload grants and files.
 */
public final class Store {
    /** A mail the server "sent": written to its log and kept here for a test or a person to read. */
    public record Mail(String to, String subject, String body, String code, long expires) {}

    record Session(String uid, long exp) {}

    record Grant(String key, long deadline) {}

    /** An account: its UserModel fields (m), the app's password text, the sign-in key of Google/Facebook. */
    static final class User {
        final String uid;
        final JsonObject m;
        String pwd, key;

        User(String uid, JsonObject m) {
            this.uid = uid;
            this.m = m;
        }

        int type() {
            return m.get("type").getAsInt();
        }
    }

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, Map<String, List<JsonObject>>> rows = new HashMap<>();
    final Map<String, Mail> codes = new HashMap<>();
    final List<Mail> outbox = new ArrayList<>();
    final Map<String, Grant> grants = new HashMap<>();
    final Map<String, Server.Raw> files = new HashMap<>();
    /** Facebook's accounts (Integrations), by the e-mail they sign in with. */
    final Map<String, JsonObject> facebook = new HashMap<>();
    final SecureRandom rnd = new SecureRandom();
    private long ids = 1000;

    long nextId() {
        return ++ids;
    }

    String random(int n) {
        StringBuilder b = new StringBuilder();
        while (b.length() < n) b.append("abcdefghijkmnpqrstuvwxyz23456789".charAt(rnd.nextInt(32)));
        return b.toString();
    }

    /** The rows of one kind that belong to a user, in order. */
    List<JsonObject> rows(String uid, String kind) {
        return rows.computeIfAbsent(uid, k -> new HashMap<>()).computeIfAbsent(kind, k -> new ArrayList<>());
    }

    /** The rows of one kind of every user. */
    List<JsonObject> all(String kind) {
        List<JsonObject> a = new ArrayList<>();
        for (Map<String, List<JsonObject>> m : rows.values()) a.addAll(m.getOrDefault(kind, List.of()));
        return a;
    }

    User byEmail(String email) {
        for (User u : users.values()) {
            if (email != null && email.equalsIgnoreCase(u.m.get("email").isJsonNull() ? null : u.m.get("email").getAsString())) return u;
        }
        return null;
    }

    /** A new account: type 1 e-mail, 2 Google, 3 Facebook; pwd is the app's password text or null. */
    User newUser(String email, int type, String pwd, String key) {
        String uid = String.valueOf(nextId());
        User u = new User(uid, obj("uid", uid, "email", email, "avatar", "",
                "username", email == null ? "" : email.substring(0, email.indexOf('@')), "desc", "", "link", "",
                "pro", 0, "pt", 0, "domain", Sites.DOMAIN, "pg", 0, "bt", 0, "pwd", pwd == null ? 0 : 1, "type", type,
                "push", 3, "logoshow", 1, "bio", null, "check", obj("state", 1)));
        u.pwd = pwd;
        u.key = key;
        users.put(uid, u);
        return u;
    }

    Mail mail(String to, String subject, String body, String code, long expires) {
        Mail m = new Mail(to, subject, body, code, expires);
        outbox.add(m);
        Server.log("mail to " + to + ": " + subject + " | " + body);
        return m;
    }

    Server.Raw file(String key) {
        return files.computeIfAbsent(key, Catalog::art);
    }

    public synchronized List<Mail> outbox() {
        return new ArrayList<>(outbox);
    }

    /** The code of the latest mail to this address, or null. */
    public synchronized String lastCode(String email) {
        for (int i = outbox.size() - 1; i >= 0; i--) {
            if (outbox.get(i).to().equalsIgnoreCase(email) && outbox.get(i).code() != null) return outbox.get(i).code();
        }
        return null;
    }
}
