/*
 * Checks the settings screens that tie an account to outside services (Instagram, Facebook,
 * Mailchimp, a custom domain) and a site's advanced settings. Each test signs in a fresh account.
 * Where an outside service is involved, it prepares that side through the server helpers in
 * Integrations. It then walks the screens by view id and compares what is shown with the app's
 * MMKV storage or with values the backend returns through AppDriver.api. The site tests go through
 * advanced, which reuses InsightJobsTest's paid and site helpers to open one screen of a new
 * site's advanced settings.
 */
package com.meltetec.shoplnk.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.facebook.AccessToken;
import com.google.gson.JsonObject;
import com.meltetec.shoplnk.AppDriver;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.mvp.model.entity.FbPageModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.List;
import java.util.UUID;

import server.Integrations;

/** Instagram, Facebook, Mailchimp, a custom domain and a site's SEO, analytics ids and UTM. */
@RunWith(RobolectricTestRunner.class)
public class IntegrationJobsTest {
    /**
     * A random address per instance keeps each test's account apart on the server.
     */
    private final String email = "g" + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
    private AppDriver app;

    @After
    public void close() {
        app.close();
    }

    @Test
    public void connectsAndDisconnectsInstagram() throws Exception {
        app = new AppDriver().signedIn(email, "secret123");
        // The server helper registers an Instagram account and returns the code that the browser
        // sign-in then passes back to the app.
        String code = Integrations.instagram(AppDriver.server(), email, "bluemugs");
        app.click("nav_settings").click("tv_instagram").signInThroughBrowser("btn_connect_ins", "code=" + code);
        assertEquals("bluemugs", app.text("tv_ins_username"));

        app.click("btn_disconnect").click("tv_confirm");
        assertTrue(app.find("btn_connect_ins").isShown());
        // Disconnecting shows the connect button again and removes ig_user_info from MMKV.
        assertFalse(MMKV.defaultMMKV().contains("ig_user_info"));
    }

    @Test
    public void managesTheFacebookAccountAndItsPage() throws Exception {
        app = new AppDriver().signedIn(email, "secret123");
        // A page with one post is made for the account, so the later product import has something
        // to list.
        String page = Integrations.facebookPage(AppDriver.server(), email, "Blue Mugs");
        Integrations.facebookPost(AppDriver.server(), page, "Mugs are back in stock", "https://scontent.xx.fbcdn.net/art/3366cc/100x100/m.png");
        app.click("nav_settings").click("tv_facebook").click("login_button").facebook(email);
        // The shown name is the part of the address before the @.
        assertEquals(email.substring(0, email.indexOf('@')), app.text("tv_fb_username"));

        app.click("btn_connect_page").facebook(email).click("tv_page_name", 0).click("btn_select");
        assertEquals("Blue Mugs", app.text("tv_page_name"));
        // The picked page is stored in MMKV as a parcelable under page_info, carrying the page's
        // id.
        assertEquals(page, MMKV.defaultMMKV().decodeParcelable("page_info", FbPageModel.class).id);
        app.back().click("nav_product").click("tv_add").clickText("Select from Facebook page");
        // Adding products from the Facebook page lists that page's post.
        assertTrue(app.texts().contains("Mugs are back in stock"));

        app.back().click("nav_settings").click("tv_facebook").click("btn_fb_logout").click("tv_confirm");
        // Logging out clears the current access token and fb_user_info, and brings the login
        // button back.
        assertNull(AccessToken.getCurrentAccessToken());
        assertFalse(MMKV.defaultMMKV().contains("fb_user_info"));
        assertTrue(app.find("login_button").isShown());
    }

    @Test
    public void dropsThePickedPageWhenThePagesReload() throws Exception {
        app = new AppDriver().signedIn(email, "secret123");
        Integrations.facebookPage(AppDriver.server(), email, "Blue Mugs");
        app.click("nav_settings").click("tv_facebook").click("login_button").facebook(email);
        // A page is tapped and the list is then reloaded before selecting. The select after the
        // reload stores no page_info, so the reload dropped the earlier tap.
        app.click("btn_connect_page").facebook(email).click("tv_page_name", 0);
        app.<SmartRefreshLayout>find("srl_pages").autoRefresh();
        app.settle();
        app.click("btn_select");
        assertNull(MMKV.defaultMMKV().decodeParcelable("page_info", FbPageModel.class));
    }

    @Test
    public void connectsMailchimpAndLinksASite() throws Exception {
        app = new AppDriver().signedIn(email, "secret123");
        String[] site = InsightJobsTest.site();
        Integrations.mailchimpList(AppDriver.server(), email, "Newsletter");
        app.click("nav_settings").click("tv_mailchimp").type("et_api_key", "0123456789abcdef0123456789abcdef-us21").click("btn_operation");
        // Saving a key shows the account name and its one list, numbered from 1.
        assertTrue(app.texts().containsAll(List.of(email.substring(0, email.indexOf('@')), "1.Newsletter")));

        // The list is connected to the site's content from the content chooser, and the site's
        // address then shows on the list.
        app.click("btn_edit_list").click("tv_connect_content").tap("tv_content_title", 0).click("toolbar_right");
        assertTrue(app.texts().contains("https://shoplnk.me/" + site[1]));
        JsonObject list = mailchimp().getAsJsonObject("data").getAsJsonArray("lists").get(0).getAsJsonObject();
        // The server stores the site's id as linkid in the list's pages.
        assertEquals(site[0], list.getAsJsonArray("pages").get(0).getAsJsonObject().get("linkid").getAsString());

        app.click("tv_disconnect").click("tv_confirm");
        assertFalse(app.texts().contains("https://shoplnk.me/" + site[1]));
        app.back().click("btn_disconnect").click("tv_confirm");
        assertTrue(app.find("et_api_key").isShown());
        // After the list and then the account are disconnected, the key field is back and the info
        // call answers with code 235.
        assertEquals(235, mailchimp().get("code").getAsInt());
    }

    /**
     * Returns the whole reply, code included, not only its data.
     */
    static JsonObject mailchimp() throws IOException {
        return AppDriver.api("GET", "usr/{uid}/mc/op/info/", null);
    }

    @Test
    public void connectsACustomDomain() throws Exception {
        app = new AppDriver().signedIn(email, "secret123");
        app.click("nav_settings").click("tv_connect_domain").type("et_domain", "shop.bluemugs.test").click("btn_verify");
        // After verify the button is disabled, and the server lists the domain with state 1.
        assertFalse(app.find("btn_verify").isEnabled());
        JsonObject domain = AppDriver.api("GET", "dn/{uid}/domains/op/list/", null).getAsJsonObject("data").getAsJsonArray("ctmDomain").get(0).getAsJsonObject();
        assertEquals("shop.bluemugs.test", domain.get("domain").getAsString());
        assertEquals(1, domain.get("state").getAsInt());

        // Reopening the screen shows the domain already saved.
        app.back().click("tv_connect_domain");
        assertEquals("shop.bluemugs.test", app.text("tv_custom_domain"));
    }

    /** A site of a paid user and its advanced settings open at that screen: the site's id. */
    private String advanced(String screen) throws IOException {
        // Replaces app with a paid user's driver, so callers must not set app themselves.
        app = InsightJobsTest.paid(email);
        String site = InsightJobsTest.site()[0];
        // The advanced settings are reached from the first site's row on the home list.
        app.click("nav_product").click("nav_home").tap("tv_title", 0).click("cl_advanced").click(screen);
        return site;
    }

    /**
     * Reads one part of the site's stored info, such as seo, gstag, pixel or url_builder.
     */
    private JsonObject settings(String site, String part) throws IOException {
        return AppDriver.api("GET", "site/{uid}/" + site + "/op/info/field/", null).getAsJsonObject("data").getAsJsonObject(part);
    }

    @Test
    public void setsTheSitesSeo() throws Exception {
        String site = advanced("cl_seo");
        app.type("et_page_title", "Blue mugs").type("et_description", "Handmade mugs");
        // The preview follows the description while it is typed, before any save.
        assertEquals("Handmade mugs", app.text("tv_desc_preview"));
        app.click("toolbar_right");
        assertTrue(app.texts().contains("Blue mugs"));
        // Saving shows the title in the list and stores both values in the site's seo part.
        assertEquals("Blue mugs", settings(site, "seo").get("page_title").getAsString());
        assertEquals("Handmade mugs", settings(site, "seo").get("description").getAsString());
    }

    @Test
    public void setsTheGoogleAnalyticsId() throws Exception {
        String site = advanced("cl_google_analytics");
        app.type("et_google_analytics_id", "G-ABC123").click("toolbar_right");
        // The saved id is shown on screen and stored under gstag.
        assertTrue(app.texts().contains("G-ABC123"));
        assertEquals("G-ABC123", settings(site, "gstag").get("gstag").getAsString());
    }

    @Test
    public void setsTheFacebookPixelId() throws Exception {
        String site = advanced("cl_facebook_pixel");
        app.type("et_facebook_pixel_id", "1234567890").click("toolbar_right");
        // The saved id is shown on screen and stored under pixel.
        assertTrue(app.texts().contains("1234567890"));
        assertEquals("1234567890", settings(site, "pixel").get("pixel").getAsString());
    }

    @Test
    public void buildsTheUtmCampaignUrl() throws Exception {
        String site = advanced("cl_url_builder");
        app.type("et_campaign_source", "newsletter").type("et_campaign_medium", "email");
        // Empty fields still appear as empty parameters, so the URL ends with utm_campaign=,
        // utm_term= and utm_content=.
        assertTrue(app.text("tv_campaign_url").endsWith("?utm_source=newsletter&utm_medium=email&utm_campaign=&utm_term=&utm_content="));
        app.click("ib_copy");
        assertEquals(app.top().getString(R.string.copied_successfully), AppDriver.toast());
        app.click("toolbar_right");
        // The stored query starts with the two filled parameters in that order.
        assertTrue(settings(site, "url_builder").get("query").getAsString().startsWith("utm_source=newsletter&utm_medium=email"));
    }
}
