package com.meltetec.shoplnk;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meltetec.shoplnk.mvp.model.entity.UserModel;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import server.Integrations;

/**
 * The start: launches the app's launcher activity under Robolectric against the in-process
 * stand-in server and follows it as a person would. Steps come from the file named by -Dsteps:
 * click ID [N], tap ID [N] (as a finger does), type ID TEXT ({code}: the last mailed code), text
 * TEXT, back, wait [MS], shot NAME, dump, pick FILE..., browser ID QUERY ({instagram}: the code
 * Instagram hands back), google EMAIL, js ACTION [ARG...], scroll ID, drag ID FROM TO, facebook
 * EMAIL (signs in at Facebook's log-in that the app opened; ids by resource name), get PATH (what
 * the stand-in server answers there).
 *   mvn -q test -Dtest=StartApp [-Dsteps=FILE]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        AppDriver app = new AppDriver();
        System.out.println("[start] stand-in server at " + AppDriver.server().address);
        app.launch();
        print(app, "launch");
        String file = System.getProperty("steps", "");
        List<String> steps = file.isEmpty() ? Collections.emptyList() : Files.readAllLines(Paths.get(file));
        for (String step : steps) {
            String[] w = step.trim().split("\\s+", 3);
            String[] all = step.trim().split("\\s+");
            if (w[0].isEmpty() || w[0].startsWith("#")) continue;
            switch (w[0]) {
                case "click":
                    app.click(w[1], w.length > 2 ? Integer.parseInt(w[2]) : 0);
                    break;
                case "tap":
                    app.tap(w[1], w.length > 2 ? Integer.parseInt(w[2]) : 0);
                    break;
                case "type":
                    app.type(w[1], w.length > 2 ? w[2].replace("{code}", lastCode()) : "");
                    break;
                case "text":
                    app.clickText(step.trim().substring(5).trim());
                    break;
                case "pick":
                    File[] files = new File[all.length - 1];
                    for (int i = 1; i < all.length; i++) files[i - 1] = new File(all[i]);
                    app.pick(files);
                    break;
                case "browser":
                    app.signInThroughBrowser(w[1], w[2].contains("{instagram}") ? w[2].replace("{instagram}", instagramCode()) : w[2]);
                    break;
                case "google":
                    app.google(w[1]);
                    break;
                case "js":
                    app.js(w[1], (Object[]) Arrays.copyOfRange(all, 2, all.length));
                    break;
                case "get":
                    System.out.println("[start] GET " + w[1] + "\n" + AppDriver.http("GET", w[1], null));
                    break;
                case "scroll":
                    app.scroll(w[1]);
                    break;
                case "drag":
                    app.drag(all[1], Integer.parseInt(all[2]), Integer.parseInt(all[3]));
                    break;
                case "back":
                    app.back();
                    break;
                case "wait":
                    app.idle(w.length > 1 ? Long.parseLong(w[1]) : 1000);
                    app.settle();
                    break;
                case "shot":
                    System.out.println("[start] screenshot " + app.shot(w[1]).getAbsolutePath());
                    break;
                case "dump":
                    for (View root : app.windows()) dump(root, "  ");
                    break;
                case "facebook":
                    app.facebook(w[1]);
                    break;
                default:
                    throw new IllegalArgumentException("unknown step: " + step);
            }
            print(app, step.trim());
        }
    }

    /** The code of the last mail the stand-in server sent, as a person reads it from its log. */
    private static String lastCode() throws Exception {
        List<server.Store.Mail> mails = AppDriver.server().store.outbox();
        return mails.isEmpty() ? "" : String.valueOf(mails.get(mails.size() - 1).code());
    }

    /** The OAuth code that Instagram hands back to the signed-in user (an account there named as the e-mail's name). */
    private static String instagramCode() throws Exception {
        String email = MMKV.defaultMMKV().decodeParcelable("user", UserModel.class).email;
        return Integrations.instagram(AppDriver.server(), email, email.substring(0, email.indexOf('@')));
    }

    private static void print(AppDriver app, String step) {
        System.out.println("[start] > " + step + "\n" + app.describe());
    }

    private static void dump(View v, String indent) {
        if (!v.isShown()) return;
        String id = "";
        if (v.getId() != View.NO_ID) {
            try {
                id = " #" + v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                id = " #" + Integer.toHexString(v.getId());
            }
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
