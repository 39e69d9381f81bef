package server;

import com.google.gson.JsonObject;

/** Test code only: moves the visits and clicks an account's sites have had back in time (the server stamps them now). */
public final class Visits {
    private Visits() {
    }

    public static void backdate(Store store, String email, long seconds) {
        synchronized (store) {
            for (JsonObject e : store.rows(store.byEmail(email).uid, "events")) e.addProperty("ts", e.get("ts").getAsLong() - seconds);
        }
    }
}
