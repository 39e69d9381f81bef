package server;

import com.google.gson.JsonObject;

/** Test code only: gives an account of the stand-in server a paid plan (the server never does). */
public final class Plans {
    private Plans() {
    }

    /** pro 0/1, pg 1 personal / 2 business, pt paid until (epoch s). */
    public static void set(Store store, String email, int pro, int pg, long pt) {
        synchronized (store) {
            JsonObject m = store.byEmail(email).m;
            m.addProperty("pro", pro);
            m.addProperty("pg", pg);
            m.addProperty("pt", pt);
        }
    }
}
