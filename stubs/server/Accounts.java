package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import static server.Server.fail;
import static server.Server.now;
import static server.Server.obj;

/**
 * Users and sign-in (api.md group A) and payment verification (group B). Passwords are the app's
 * RSA text (deterministic), stored and compared, never decrypted. Sign-in answers 301 with the
 * user until the store's language and currency are set. Payments are never verified: pro stays 0
 * (only test code changes a plan).
 */
final class Accounts {
    static final long TOKEN_TTL = 30 * 86400, CODE_TTL = 600;

    static void routes(Server s) {
        s.route("GET", "/outbox", r -> Server.Raw.json(200, r.db.outbox));
        s.api("POST", "usr/signup/code/email/send/", r -> {
            String email = email(r), code = String.format("%06d", r.db.rnd.nextInt(1_000_000));
            r.db.codes.put(email, r.db.mail(email, "Your sign-up code",
                    "Your verification code is " + code + ". It expires in 10 minutes.", code, now() + CODE_TTL));
            return null;
        });
        s.api("POST", "usr/email/signup/merge/", r -> {
            String email = email(r);
            Store.Mail c = r.db.codes.get(email);
            if (c == null || !c.code().equals(r.s("code"))) throw fail(222, "Wrong verification code");
            if (c.expires() < now()) throw fail(236, "The verification code has expired");
            Store.User u = r.db.byEmail(email);
            if (u != null) throw new Server.Fail(234, "This e-mail is already registered, please log in", obj("type", u.type()));
            if (isBlank(r.s("password"))) throw fail(400, "Please enter a password");
            r.db.codes.remove(email);
            return r.db.newUser(email, 1, r.s("password"), null).m;
        });
        s.api("POST", "usr/email/signin/merge/", r -> {
            Store.User u = r.db.byEmail(email(r));
            if (u != null && u.pwd == null) throw new Server.Fail(400, "This e-mail signs in with " + (u.type() == 2 ? "Google" : "Facebook"), obj("type", u.type()));
            if (u == null || !u.pwd.equals(r.s("password"))) throw new Server.Fail(400, "Incorrect e-mail or password", obj("type", 1));
            return signIn(r.db, u);
        });
        s.api("POST", "usr/{plat}/signup/merge/", r -> {
            int type = switch (r.path("plat")) {
                case "gl" -> 2;
                case "fb" -> 3;
                default -> throw fail(404, "Unknown sign-in");
            };
            String token = r.s("token");
            if (isBlank(token)) throw fail(400, "Sign-in failed");
            String key = r.path("plat") + ":" + token;
            Store.User u = r.db.users.values().stream().filter(x -> key.equals(x.key)).findFirst().orElse(null);
            if (u == null) {
                String email = token.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") ? token.toLowerCase() : null;
                Store.User other = r.db.byEmail(email);
                if (other != null) throw new Server.Fail(400, "This e-mail is already registered", obj("type", other.type()));
                u = r.db.newUser(email, type, null, key);
            }
            return signIn(r.db, u);
        });
        s.api("POST", "usr/fgt/email/send/", r -> {
            String email = email(r);
            if (r.db.byEmail(email) == null) throw fail(400, "No account uses this e-mail");
            String code = r.db.random(8);
            r.db.mail(email, "Reset your password", "Your password reset code is " + code + ". It expires in 1 hour.", code, now() + 3600);
            return null;
        });
        s.api("GET", "usr/{uid}/token/refresh/", r -> session(r.db, r.user));
        s.api("GET", "usr/{uid}/token/info/", r -> r.user.m);
        s.api("POST", "usr/{uid}/site/set/", r -> {
            JsonObject m = r.user.m, bio = obj("logoshow", m.get("logoshow"), "pwd", m.get("pwd"), "push", m.get("push"));
            r.str(bio, "langcode", "currency", "cy_sym");
            if (isBlank(r.s("langcode")) || isBlank(r.s("currency"))) throw fail(400, "Please choose a country and a currency");
            m.add("bio", bio);
            return m;
        });
        s.api("POST", "usr/{uid}/pwd/up/", r -> {
            if (r.user.pwd == null || !r.user.pwd.equals(r.s("current"))) throw fail(400, "The current password is incorrect");
            setPwd(r, r.s("new"), r.s("confirm"));
            return null;
        });
        s.api("POST", "usr/{uid}/pwd/set/", r -> {
            if (r.user.pwd != null) throw fail(400, "A password is already set");
            setPwd(r, r.s("password"), r.s("confirm"));
            return null;
        });
        s.api("POST", "usr/{uid}/token/push.state/", r -> {
            int push = (r.i("onoff") & 1) | (r.i("submit") & 1) << 1;
            set(r.user.m, "push", push);
            return obj("push", push);
        });
        s.api("POST", "usr/{uid}/token/logo.state/", r -> {
            if (r.i("state") == 0 && r.user.m.get("pro").getAsInt() != 1) throw fail(400, "Removing the brand needs a paid plan");
            set(r.user.m, "logoshow", r.i("state"));
            return null;
        });
        s.api("POST", "usr/{uid}/push/register/", r -> {
            List<JsonObject> regs = r.db.rows(r.uid, "push");
            regs.removeIf(x -> x.get("registration").getAsString().equals(r.s("registration")));
            JsonObject reg = obj("registration", r.s("registration"));
            r.str(reg, "lang", "timezone");
            regs.add(reg);
            return null;
        });
        s.api("GET", "app/usr/{uid}/action/rate/", r -> rate(r));
        s.api("POST", "app/usr/{uid}/action/rate/", r -> {
            JsonObject rate = rate(r);
            rate.addProperty("count", rate.get("count").getAsInt() + 1);
            rate.addProperty("version", r.s("_v"));
            rate.addProperty("created", Server.utc(now()));
            return rate;
        });
        s.api("POST", "chk/{uid}/op/{op}/", r -> {
            int state = switch (r.path("op")) {
                case "block" -> 0;
                case "trust" -> 2;
                case "suspect" -> 3;
                default -> throw fail(404, "Unknown check");
            };
            r.user.m.add("check", obj("state", state));
            return null;
        });
        s.api("DELETE", "usr/{uid}/logout/", r -> {
            r.db.users.remove(r.uid);
            r.db.rows.remove(r.uid);
            r.db.sessions.values().removeIf(x -> x.uid().equals(r.uid));
            return null;
        });
        s.api("POST", "pay/{uid}/gpa/verify/", r -> {
            throw fail(400, "The purchase could not be verified");
        });
    }

    static String email(Server.Req r) {
        String e = r.s("email") == null ? "" : r.s("email").trim().toLowerCase();
        if (!e.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw fail(400, "Please enter a valid e-mail address");
        return e;
    }

    static boolean isBlank(String s) {
        return s == null || s.isBlank();
    }

    /** A new session for u: the user with token and exp (epoch s); 301 while the store isn't set up. */
    static JsonObject signIn(Store db, Store.User u) {
        JsonObject m = session(db, u);
        if (u.m.get("bio").isJsonNull()) throw new Server.Fail(301, "Please set up your store", m);
        return m;
    }

    static JsonObject session(Store db, Store.User u) {
        String token = db.random(32);
        long exp = now() + TOKEN_TTL;
        db.sessions.put(token, new Store.Session(u.uid, exp));
        JsonObject m = u.m.deepCopy();
        m.addProperty("token", token);
        m.addProperty("exp", exp);
        return m;
    }

    static void setPwd(Server.Req r, String pwd, String confirm) {
        if (isBlank(pwd)) throw fail(400, "Please enter a password");
        if (!pwd.equals(confirm)) throw fail(400, "The passwords don't match");
        r.user.pwd = pwd;
        set(r.user.m, "pwd", 1);
    }

    /** Sets a flag on the user and on its bio, where there is one. */
    static void set(JsonObject m, String key, int v) {
        m.addProperty(key, v);
        JsonElement bio = m.get("bio");
        if (bio.isJsonObject()) bio.getAsJsonObject().addProperty(key, v);
    }

    static JsonObject rate(Server.Req r) {
        List<JsonObject> rows = r.db.rows(r.uid, "rate");
        if (rows.isEmpty()) rows.add(obj("count", 0, "version", "", "created", ""));
        return rows.get(0);
    }
}
