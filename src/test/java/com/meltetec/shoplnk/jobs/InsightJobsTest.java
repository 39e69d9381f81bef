/*
 * Checks a site's analytics screen and its message lists, using data made the way visitors would
 * make it. Sites, tabs and forms are created on the app's API with AppDriver.api. Visits and form
 * posts go out as plain HTTP with a chosen User-Agent through AppDriver.http. Each test then walks
 * the app to the screen and compares what is shown with counts worked out from those requests, and
 * for messages also with the state the server stores. The helpers are static so other tests can
 * reuse them, as IntegrationJobsTest does with paid and site.
 */
package com.meltetec.shoplnk.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.meltetec.shoplnk.AppDriver;
import com.meltetec.shoplnk.mvp.ui.activity.ContactAndSubsActivity;

import server.Plans;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.List;
import java.util.UUID;

/** A site's analytics and its messages, made by visitors of the published site. */
@RunWith(RobolectricTestRunner.class)
public class InsightJobsTest {
    /**
     * One phone and one desktop User-Agent, so the device breakdown has both kinds to count.
     */
    static final String PHONE = "Mozilla/5.0 (Linux; Android 14; Pixel 8) Mobile Safari/537.36",
            DESKTOP = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) Chrome/126.0";
    /**
     * Each test instance gets its own random address, which keeps the accounts of different tests
     * apart on the server.
     */
    private final String email = "i" + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
    private AppDriver app;

    @After
    public void close() {
        app.close();
    }

    /** A signed-in user on a paid plan (bought elsewhere: the app learns it when it starts again). */
    static AppDriver paid(String email) throws IOException {
        // The plan is written straight into the server's store after sign-in. launch then restarts
        // the app so it reads the plan. The expiry is 30 days ahead in epoch seconds: 30 × 86400 =
        // 2,592,000 seconds.
        AppDriver app = new AppDriver().signedIn(email, "secret123");
        Plans.set(AppDriver.server().store, email, 1, 2, System.currentTimeMillis() / 1000 + 30 * 86400);
        return app.launch();
    }

    /** A site made as another job would make it: its id and address. */
    static String[] site() throws IOException {
        // Creates a site with theme 1, then reads its basic info for the link, which is the path
        // that visits and form posts use.
        String id = AppDriver.api("POST", "site/{uid}/page/a/op/create/", "themeid=1").getAsJsonObject("data").get("id").getAsString();
        return new String[]{id, AppDriver.api("GET", "site/{uid}/" + id + "/op/info/field/", null).getAsJsonObject("data")
                .getAsJsonObject("basic").get("link").getAsString()};
    }

    /** A visit of the published site by a new visitor. */
    static String visit(String path, String userAgent) throws IOException {
        // The path gets a leading slash. Each call is a separate request, and the tests count each
        // one as a visit by a new visitor.
        return AppDriver.http("GET", "/" + path, null, "User-Agent", userAgent);
    }

    @Test
    public void showsTheSitesAnalytics() throws Exception {
        app = paid(email);
        String[] site = site();
        // A tab titled Shop gives the one click below a target to count.
        long tab = AppDriver.api("POST", "site/{uid}/" + site[0] + "/op/service/tab/", "id=0&title=Shop&type=1").getAsJsonObject("data").get("id").getAsLong();
        // There are three plain visits (two from the phone, one carrying an Instagram UTM source)
        // and one click through /go/. That gives 3 visits and 1 click, so the rate is 1 / 3 =
        // 33.33%.
        visit(site[1], PHONE);
        visit(site[1] + "?utm_source=instagram", PHONE);
        visit(site[1], DESKTOP);
        visit(site[1] + "/go/" + tab, DESKTOP);
        app.click("nav_product").click("nav_home").click("iv_analysis");

        assertEquals("3", app.text("tv_total_visit"));
        assertEquals("1", app.text("tv_total_click"));
        assertEquals("33.33%", app.text("tv_ctr"));
        assertEquals("3", app.text("tv_current_total_visit"));
        assertEquals("3", app.text("tv_current_total_user"));
        assertEquals("1", app.text("tv_current_total_click"));
        // On a paid plan the upgrade button stays hidden.
        assertFalse(app.top().findViewById(AppDriver.id("btn_upgrade")).isShown());
        app.clickText("Tab").clickText("Source").clickText("Device");
        List<String> texts = app.texts();
        // Each count sits right after its label in texts. Shop has 1 click, Instagram 1 visit,
        // Direct 2 for the two visits without a source, and Mobile 2 for the two phone visits.
        assertEquals("1", texts.get(texts.indexOf("Shop") + 1));
        assertEquals("1", texts.get(texts.indexOf("Instagram") + 1));
        assertEquals("2", texts.get(texts.indexOf("Direct") + 1));
        assertEquals("2", texts.get(texts.indexOf("Mobile") + 1));
    }

    @Test
    public void showsSharesWithTheirDecimals() throws Exception {
        app = paid(email);
        String[] site = site();
        String tabs = "site/{uid}/" + site[0] + "/op/service/tab/";
        long gifts = AppDriver.api("POST", tabs, "id=0&title=Gifts&type=1").getAsJsonObject("data").get("id").getAsLong();
        long sale = AppDriver.api("POST", tabs, "id=0&title=Sale&type=1").getAsJsonObject("data").get("id").getAsLong();
        // Three visits (two without a source, one from Instagram), then three clicks: one on Gifts
        // and two on Sale.
        visit(site[1], PHONE);
        visit(site[1], DESKTOP);
        visit(site[1] + "?utm_source=instagram", PHONE);
        visit(site[1] + "/go/" + gifts, DESKTOP);
        visit(site[1] + "/go/" + sale, DESKTOP);
        visit(site[1] + "/go/" + sale, PHONE);
        app.click("nav_product").click("nav_home").click("iv_analysis");
        app.clickText("Tab").clickText("Source");
        List<String> texts = app.texts();
        // The share sits two entries after its label. Gifts has 1 of 3 clicks and Instagram 1 of 3
        // visits, so each shows 33.33% with two decimals.
        assertEquals("33.33%", texts.get(texts.indexOf("Gifts") + 2));
        assertEquals("33.33%", texts.get(texts.indexOf("Instagram") + 2));
    }

    /** A form block of the site (1 e-mail subscription, 2 contact): its id. */
    static long form(String site, int type) throws IOException {
        // The field words are JSON-escaped a second time because they travel as a string value
        // inside the outer JSON body.
        String words = "{\\\"title\\\":\\\"Write to us\\\",\\\"fullname\\\":\\\"Name\\\",\\\"email\\\":\\\"E-mail\\\",\\\"message\\\":\\\"Message\\\"}";
        // id=0 in the query makes a new form block, just as id=0 makes a new tab above. The
        // returned id is the one the public form posts to.
        return AppDriver.api("POST", "site/{uid}/" + site + "/op/service/form/?id=0", "{\"subs\":[{\"subtype\":" + type + ",\"text\":\"" + words + "\"}]}")
                .getAsJsonObject("data").get("id").getAsLong();
    }

    /** What a visitor's browser sends from a form of the published site. */
    static String send(String link, long form, String fields) throws IOException {
        // The fields are URL-encoded form text posted to the form's address under the site's link,
        // with the phone User-Agent. The response body is returned.
        return AppDriver.http("POST", "/" + link + "/form/" + form, fields, "User-Agent", PHONE);
    }

    static JsonArray messages(String site, String op) throws IOException {
        // op chooses which list is read; the tests use message and contact.
        return AppDriver.api("GET", "share/{uid}/link/" + site + "/submit/" + op + "/", null).getAsJsonObject("data").getAsJsonArray("messages");
    }

    @Test
    public void readsAndDeletesAFormMessage() throws Exception {
        app = new AppDriver().signedIn(email, "secret123");
        String[] site = site();
        // The encoded fields decode to the name and question checked on screen, and the reply must
        // contain a thank-you.
        assertTrue(send(site[1], form(site[0], 2), "fullname=Ann+Lee&email=ann%40example.com&message=Do+you+ship+abroad%3F").contains("Thank you"));
        app.click("nav_product").click("nav_home").tap("tv_title", 0).click("cl_ctm_msg");
        assertTrue(app.texts().containsAll(List.of("Ann Lee", "Do you ship abroad?")));

        app.tap("tv_sender", 0);
        assertTrue(app.texts().containsAll(List.of("ann@example.com", "Contact us", "Do you ship abroad?")));
        // Opening the message sets its stored state to 2, as the server then reports in the list.
        assertEquals(2, messages(site[0], "message").get(0).getAsJsonObject().get("state").getAsInt());

        app.click("btn_delete").click("tv_confirm");
        // Deleting and confirming removes the message from the server and from the shown list.
        assertEquals(0, messages(site[0], "message").size());
        assertFalse(app.texts().contains("Ann Lee"));
    }

    @Test
    public void listsMessagesAndSubscribersOfEachSite() throws Exception {
        app = paid(email);
        String[] shop = site(), blog = site();
        // The shop gets a contact message and the blog gets a subscription, so each site has
        // exactly one entry.
        send(shop[1], form(shop[0], 2), "fullname=Ann+Lee&email=ann%40example.com&message=Hello");
        send(blog[1], form(blog[0], 1), "email=bob%40example.com");
        app.start(new Intent(app.top(), ContactAndSubsActivity.class));
        // The screen opens on the blog's subscriber, and the shop's message is not mixed in.
        assertTrue(app.texts().contains("bob@example.com"));
        assertFalse(app.texts().contains("Ann Lee"));

        // Choosing the shop's link in the site picker swaps in the shop's entries and drops the
        // blog's.
        app.click("card_site_container").clickText("https://shoplnk.me/" + shop[1]);
        assertFalse(app.texts().contains("bob@example.com"));
        app.tap("tv_name", 0);
        assertTrue(app.texts().containsAll(List.of("Ann Lee", "ann@example.com", "Hello")));
        // Opening the contact sets its stored state to 2.
        assertEquals(2, messages(shop[0], "contact").get(0).getAsJsonObject().get("state").getAsInt());
    }

    @Test
    public void loadsTheNextPageOfMessages() throws Exception {
        app = new AppDriver().signedIn(email, "secret123");
        String[] site = site();
        long form = form(site[0], 2);
        // Thirteen messages, one more than the first load shows.
        for (int i = 1; i <= 13; i++) send(site[1], form, "fullname=Guest+" + i + "&email=guest%40example.com&message=Hello");
        app.start(new Intent(app.top(), ContactAndSubsActivity.class));
        // The first load shows 12 rows. Scrolling far past the end loads the next page, which adds
        // the thirteenth.
        assertEquals(12, app.rows("rv_contacts"));
        app.<RecyclerView>find("rv_contacts").scrollBy(0, 100000);
        app.settle();
        assertEquals(13, app.rows("rv_contacts"));
    }
}
