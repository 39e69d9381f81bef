/*
 * Drives the app under Robolectric through the analytics and integration screens and checks the
 * results on screen, in toasts, in started activities and in server or local state. Each test
 * signs in its own account and then acts through AppDriver clicks and typing. Visit data is seeded
 * through the InsightJobsTest helpers and Visits on the test server, and Mailchimp and domain
 * states are read back through the API. Each test assigns app first, because close() calls it
 * without a null check.
 */
package com.meltetec.shoplnk.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.meltetec.shoplnk.AppDriver;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.DateUtils;
import com.meltetec.shoplnk.mvp.ui.activity.PurchaseActivity;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.Visits;

import java.util.UUID;

/** The rules of the analytics and integration jobs: periods, Mailchimp's 235, domain states, the paid-plan gates. */
@RunWith(RobolectricTestRunner.class)
public class IntegrationRulesTest {
    /**
     * JUnit builds a new instance for every test method, so each test gets its own random address
     * and account; the eight characters are the UUID's first group.
     */
    private final String email = "q" + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
    private AppDriver app;

    @After
    public void close() {
        app.close();
    }

    @Test
    public void eachPeriodIsComparedWithThePeriodBefore() throws Exception {
        app = InsightJobsTest.paid(email);
        String[] site = InsightJobsTest.site();
        InsightJobsTest.visit(site[1], InsightJobsTest.PHONE);
        InsightJobsTest.visit(site[1], InsightJobsTest.DESKTOP);
        // 7 * 86400 seconds is seven days, so the test expects the two visits above to land in the
        // previous seven-day window while the visit below stays in the current one.
        Visits.backdate(AppDriver.server().store, email, 7 * 86400);
        InsightJobsTest.visit(site[1], InsightJobsTest.PHONE);
        app.click("nav_product").click("nav_home").click("iv_analysis");
        // The default comparison is today back to six days ago, against the seven days before that
        // (13 to 7 days ago).
        assertEquals(DateUtils.getPastDate(6) + "-" + DateUtils.getPastDate(0) + " vs. " + DateUtils.getPastDate(13) + "-" + DateUtils.getPastDate(7), app.text("tv_visit_compare"));
        // One visit now against two before: 1 - 2 = -1, and -1 / 2 is -50%.
        assertEquals("-1(-50%)", app.text("tv_visit_diff"));

        // Option 0 switches to week-based labels, and the current total is 1, the single visit
        // made after backdating.
        app.click("tv_visit_compare").click("tv_compare", 0);
        assertEquals(DateUtils.getPastDateWithWeek(0) + " vs. " + DateUtils.getPastDateWithWeek(1), app.text("tv_visit_compare"));
        assertEquals("1", app.text("tv_current_total_visit"));
        // Option 2 compares 30-day windows, days 29 to 0 against 59 to 30. All three visits fall
        // in the current window and none in the earlier one, and the test expects +3 shown with
        // +0% when the earlier count is zero.
        app.click("tv_visit_compare").click("tv_compare", 2);
        assertEquals(DateUtils.getPastDate(29) + "-" + DateUtils.getPastDate(0) + " vs. " + DateUtils.getPastDate(59) + "-" + DateUtils.getPastDate(30), app.text("tv_visit_compare"));
        assertEquals("3", app.text("tv_current_total_visit"));
        assertEquals("+3(+0%)", app.text("tv_visit_diff"));
        assertEquals("0", app.text("tv_current_total_click"));
    }

    @Test
    public void mailchimpStaysUnconnectedUntilAValidKey() throws Exception {
        app = new AppDriver().signedIn(email, "secret123");
        app.click("nav_settings").click("tv_mailchimp");
        assertTrue(app.find("et_api_key").isShown());
        // The integration code is read from the server before any key is typed, and it must still
        // be 235 after both rejected keys below.
        assertEquals(235, IntegrationJobsTest.mailchimp().get("code").getAsInt());

        // The two bad keys fail by different routes: this one as a toast of the app's
        // api_key_invalid string, the next as text shown on the screen.
        app.type("et_api_key", "0123456789abcdef").click("btn_operation");
        assertEquals(app.top().getString(R.string.api_key_invalid), AppDriver.toast());
        app.type("et_api_key", "not-a-key").click("btn_operation");
        assertTrue(app.texts().contains("This API key is not valid"));
        assertEquals(235, IntegrationJobsTest.mailchimp().get("code").getAsInt());
    }

    @Test
    public void aDomainWaitsUntilItsNameReachesTheSites() throws Exception {
        app = new AppDriver().signedIn(email, "secret123");
        app.click("nav_settings").click("tv_connect_domain").click("btn_verify");
        // Verifying with nothing typed only shows the empty-domain hint.
        assertEquals(app.top().getString(R.string.domain_empty_hint), AppDriver.toast());

        app.type("et_domain", "shop.nowhere.test").click("btn_verify");
        // A domain name that doesn't reach the sites leaves the screen on the waiting tips, and
        // the first custom domain on the server is stored with state 2.
        assertTrue(app.find("cl_waiting_tips").isShown());
        assertEquals(2, AppDriver.api("GET", "dn/{uid}/domains/op/list/", null).getAsJsonObject("data")
                .getAsJsonArray("ctmDomain").get(0).getAsJsonObject().get("state").getAsInt());
        // Reopening the screen must restore the waiting state from the saved domain, with the
        // verified section hidden.
        app.back().click("tv_connect_domain");
        assertTrue(app.find("cl_waiting_tips").isShown());
        assertFalse(app.top().findViewById(AppDriver.id("cl_verified_container")).isShown());
    }

    @Test
    public void instagramRefusedStaysUnconnected() throws Exception {
        app = new AppDriver().signedIn(email, "secret123");
        // The browser sign-in returns an access_denied error instead of a code, and the toast text
        // is matched exactly as written.
        app.click("nav_settings").click("tv_instagram").signInThroughBrowser("btn_connect_ins", "error=access_denied&error_reason=user_denied");
        assertEquals("Error Occured", AppDriver.toast());
        assertTrue(app.find("btn_connect_ins").isShown());
        // No Instagram user data may be cached in MMKV after the refusal.
        assertFalse(MMKV.defaultMMKV().contains("ig_user_info"));
    }

    @Test
    public void siteSettingsAndInsightsNeedAPaidPlan() throws Exception {
        // Unlike the first test, this account is not made paid, so the insight and advanced site
        // screens show their upgrade gates.
        app = new AppDriver().signedIn(email, "secret123");
        InsightJobsTest.site();
        app.click("nav_product").click("nav_home").click("iv_analysis");
        assertTrue(app.find("btn_upgrade").isShown());
        app.click("btn_upgrade");
        assertEquals(PurchaseActivity.class, app.top().getClass());
        // Each gate opens PurchaseActivity with its own source extra; 0 is getIntExtra's default
        // here, so a missing extra fails the check.
        assertEquals(3, app.top().getIntent().getIntExtra("source", 0));
        // Two backs leave the purchase and analysis screens, then the first site's title opens its
        // settings and cl_advanced its advanced list.
        app.back().back().tap("tv_title", 0).click("cl_advanced");

        // Each row holds the entry to open, the input that must be disabled, and the source extra
        // its upgrade button must send.
        String[][] screens = {{"cl_seo", "et_page_title", "4"}, {"cl_google_analytics", "et_google_analytics_id", "6"},
                {"cl_facebook_pixel", "et_facebook_pixel_id", "7"}, {"cl_url_builder", "et_campaign_source", "5"}};
        for (String[] screen : screens) {
            app.click(screen[0]);
            // The field id is the failure message, so a failing row names itself.
            assertFalse(screen[1], app.find(screen[1]).isEnabled());
            app.click("tv_upgrade");
            assertEquals(PurchaseActivity.class, app.top().getClass());
            assertEquals(Integer.parseInt(screen[2]), app.top().getIntent().getIntExtra("source", 0));
            // Backing out of the purchase screen and the gated screen returns to the advanced list
            // for the next row.
            app.back().back();
        }
    }
}
