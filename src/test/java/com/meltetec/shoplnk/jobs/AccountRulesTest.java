/*
 * Tests for the rejections and branches behind the account flows: input checks that answer with
 * toasts or field errors, how sign-up and log-in react to the server's failure codes, the splash
 * screen's session cutoff, and the gates tied to a paid plan. Helpers and PWD come from
 * AccountJobsTest. Accounts are seeded through its api() and account(), plans through Plans.set,
 * and an expired code is made by editing the server's Store through reflection.
 */
package com.meltetec.shoplnk.jobs;

import static com.meltetec.shoplnk.jobs.AccountJobsTest.PWD;
import static com.meltetec.shoplnk.jobs.AccountJobsTest.account;
import static com.meltetec.shoplnk.jobs.AccountJobsTest.api;
import static com.meltetec.shoplnk.jobs.AccountJobsTest.dialog;
import static com.meltetec.shoplnk.jobs.AccountJobsTest.logIn;
import static com.meltetec.shoplnk.jobs.AccountJobsTest.newEmail;
import static com.meltetec.shoplnk.jobs.AccountJobsTest.s;
import static com.meltetec.shoplnk.jobs.AccountJobsTest.snackbars;
import static com.meltetec.shoplnk.jobs.AccountJobsTest.toast;
import static com.meltetec.shoplnk.jobs.AccountJobsTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CompoundButton;

import com.google.android.material.textfield.TextInputLayout;
import com.meltetec.shoplnk.AppDriver;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.IConstants;
import com.meltetec.shoplnk.mvp.ui.activity.GuideActivity;
import com.meltetec.shoplnk.mvp.ui.activity.MainActivity;
import com.meltetec.shoplnk.mvp.ui.activity.PurchaseActivity;
import com.meltetec.shoplnk.mvp.ui.activity.RegisterActivity;
import com.meltetec.shoplnk.mvp.ui.activity.SetPwdActivity;
import com.tencent.mmkv.MMKV;

import server.Plans;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import server.Store;

/** The input checks, server codes, session expiry and plan gates that the account jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {
    AppDriver app;

    @After
    public void close() {
        // app is still null when a test throws before assigning it.
        if (app != null) app.close();
    }

    @Test
    public void signUpAndLogInCheckTheirInput() throws Exception {
        // An invalid e-mail and the three-letter password "abc" are typed first.
        app = new AppDriver().launch().click("btn_get_started").type("et_email", "no-mail").type("et_pwd", "abc").type("et_confirm_pwd", "abc");
        // Register stays disabled while the code field is empty, and send-code stays hidden while
        // the e-mail is invalid.
        assertFalse(app.find("btn_register").isEnabled());
        assertFalse(app.top().findViewById(AppDriver.id("tv_send_code")).isShown());
        // Each click reports only the first failed check, in order e-mail, password, then
        // confirmation: here the e-mail, then "abc", then "abc" against PWD.
        app.type("et_verify_code", "123456").click("btn_register");
        assertEquals(s(R.string.invalid_email_address), toast());
        app.type("et_email", newEmail()).click("btn_register");
        // The send-code button appears once the e-mail is valid.
        assertTrue(app.find("tv_send_code").isShown());
        assertEquals(s(R.string.invalid_password), toast());
        app.type("et_pwd", PWD).click("btn_register");
        assertEquals(s(R.string.pwd_and_confirm_different), toast());

        app.click("tv_login").type("et_email", "no-mail");
        assertFalse(app.find("btn_login").isEnabled());
        app.type("et_pwd", PWD).click("btn_login");
        assertEquals(s(R.string.invalid_email_address), toast());
        // "abcdefg" is refused here, while "ab1cd2" passes the format check in
        // passwordScreensCheckTheirInput.
        app.type("et_email", newEmail()).type("et_pwd", "abcdefg").click("btn_login");
        assertEquals(s(R.string.invalid_password), toast());
        app.click("tv_forgotten_password").type("et_email", "no-mail").click("btn_ok");
        assertEquals(s(R.string.invalid_email_address), toast());
        // When the e-mail is rejected, the forgotten-password popup stays open over the screen.
        assertEquals(2, app.windows().size());
    }

    @Test
    public void passwordScreensCheckTheirInput() throws Exception {
        app = new AppDriver().signedIn(newEmail(), PWD).click("nav_settings").click("tv_password").type("et_current_password", "abc");
        // The length hint shows while typing, before any submit.
        assertEquals(s(R.string._6_to_16_letters), error("til_current"));
        app.type("et_current_password", "ab1cd2");
        assertNull(error("til_current"));
        // "abcdef" gets no hint while typed but is refused on submit.
        app.type("et_current_password", "abcdef").click("toolbar_right");
        assertEquals(s(R.string.current_pwd_invalid), error("til_current"));
        // The checks then run in order new password, confirmation format, confirmation match, and
        // finally new against current.
        app.type("et_current_password", PWD).type("et_new_password", "abcdefg").click("toolbar_right");
        assertEquals(s(R.string.new_pwd_invalid), error("til_new"));
        app.type("et_new_password", PWD).type("et_confirm_password", "1234567").click("toolbar_right");
        assertEquals(s(R.string.confirm_pwd_invalid), error("til_confirm"));
        app.type("et_confirm_password", "other123").click("toolbar_right");
        assertEquals(s(R.string.confirm_and_new_different), error("til_confirm"));
        app.type("et_confirm_password", PWD).click("toolbar_right");
        assertEquals(s(R.string.new_and_current_same), error("til_current"));

        // SetPwdActivity is started directly with only the password filled, so the hint toast
        // shows and the screen stays.
        app.start(new Intent(RuntimeEnvironment.getApplication(), SetPwdActivity.class)).type("et_pwd", PWD).click("toolbar_right");
        assertEquals(s(R.string.set_pwd_hint), toast());
        assertEquals(SetPwdActivity.class, app.top().getClass());
    }

    @Test
    public void signUpActsOnTheServerCodes() throws Exception {
        // typed is never registered, email is registered without a store, and google and facebook
        // are made through the social log-in calls.
        String typed = newEmail(), email = account(newEmail(), false), google = newEmail(), facebook = newEmail();
        api().googleLogin("gl", "", google, IConstants.OS, "").blockingFirst();
        api().facebookLogin("fb", "", facebook, IConstants.OS, "").blockingFirst();
        app = new AppDriver().launch().click("btn_get_started");
        // Attached before any registration so every snackbar is recorded in order.
        List<String> shown = snackbars(app.top());
        // "000000" is taken as a wrong code, the aged code as expired, and an already-registered
        // e-mail gets the server's own message.
        register(typed, "000000");
        register(typed, expiredCode(typed));
        register(email, code(email));
        assertEquals(Arrays.asList(s(R.string.error_verify_code), s(R.string.verify_code_expired), "This e-mail is already registered, please log in"), shown);
        // Addresses owned by Google or Facebook accounts get a dialog instead of a snackbar;
        // confirming closes it and keeps the sign-up screen.
        register(google, code(google));
        assertTrue(dialog(app).contains(s(R.string.google_email_logged_hint)));
        app.click("tv_confirm");
        register(facebook, code(facebook));
        assertTrue(dialog(app).contains(s(R.string.fb_email_logged_hint)));
        app.click("tv_confirm");
        assertEquals(RegisterActivity.class, app.top().getClass());
    }

    @Test
    public void logInActsOnTheFailureType() throws Exception {
        String email = account(newEmail(), true), google = newEmail(), facebook = newEmail();
        api().googleLogin("gl", "", google, IConstants.OS, "").blockingFirst();
        api().facebookLogin("fb", "", facebook, IConstants.OS, "").blockingFirst();
        app = new AppDriver().launch().click("tv_login");
        // Only the wrong-password case is expected to show a snackbar; the social-owned addresses
        // get dialogs.
        List<String> shown = snackbars(app.top());
        app.type("et_email", email).type("et_pwd", "wrong123").click("btn_login");
        assertEquals(Arrays.asList("Incorrect e-mail or password"), shown);
        app.type("et_email", google).click("btn_login");
        assertTrue(dialog(app).contains(s(R.string.google_email_logged_hint)));
        app.click("tv_confirm").type("et_email", facebook).click("btn_login");
        assertTrue(dialog(app).contains(s(R.string.fb_email_logged_hint)));
        // No failed attempt may leave a uid saved.
        assertFalse(MMKV.defaultMMKV().contains("uid"));
    }

    @Test
    public void theSplashLetsInOnlyASessionGoodForFiveMoreMinutes() throws Exception {
        String email = account(newEmail(), true);
        // Logs in and closes so the session stays saved for the next launch.
        logIn(new AppDriver(), email).close();
        long now = System.currentTimeMillis() / 1000;
        // "expired" is in epoch seconds; 290 s left is under five minutes, so the splash sends the
        // app to GuideActivity.
        MMKV.defaultMMKV().encode("expired", now + 290);
        app = new AppDriver().launch();
        assertEquals(GuideActivity.class, app.top().getClass());
        app.close();
        Plans.set(AppDriver.server().store, email, 1, 2, now + 86400);
        // With 400 s left the splash lets in, and the saved user must then carry the pro 1 and pg
        // 2 set on the server just before.
        MMKV.defaultMMKV().encode("expired", now + 400);
        app = new AppDriver().launch();
        assertEquals(MainActivity.class, app.top().getClass());
        assertEquals(1, user().pro);
        assertEquals(2, user().pg);
    }

    @Test
    public void proGatesHoldWhileBillingIsUnpaid() throws Exception {
        String email = account(newEmail(), true);
        // Without a plan, the brand switch opens billing with source 21 instead of flipping.
        app = logIn(new AppDriver(), email).click("nav_settings").click("switch_remove_brand");
        assertEquals(PurchaseActivity.class, app.top().getClass());
        assertEquals(21, app.top().getIntent().getIntExtra("source", 0));
        app.back();
        assertFalse(((CompoundButton) app.find("switch_remove_brand")).isChecked());
        // Backing out leaves the switch off and the server's logoshow at 1.
        assertEquals(1, AccountJobsTest.held(email).logoshow);
        app.click("tv_delete_account").click("btn_delete_account");
        assertTrue(dialog(app).contains(s(R.string.delete_account_prompt)));
        // Without a plan, deletion goes straight to its prompt.
        app.click("tv_cancel").back().close();

        Plans.set(AppDriver.server().store, email, 1, 1, System.currentTimeMillis() / 1000 + 86400);
        app = new AppDriver().launch().click("nav_settings").click("tv_delete_account").click("btn_delete_account");
        // With a plan, a different popup comes first, and the prompt only follows after
        // btn_got_it.
        assertFalse(dialog(app).contains(s(R.string.delete_account_prompt)));
        app.click("btn_got_it");
        assertTrue(dialog(app).contains(s(R.string.delete_account_prompt)));
    }

    private void register(String email, String code) {
        // Fills all four fields each time, so every call starts from the same input apart from
        // e-mail and code.
        app.type("et_email", email).type("et_pwd", PWD).type("et_confirm_pwd", PWD).type("et_verify_code", code).click("btn_register");
    }

    private String error(String til) {
        CharSequence e = ((TextInputLayout) app.find(til)).getError();
        // An empty error counts as none, so assertNull covers a cleared error too.
        return e == null || e.length() == 0 ? null : e.toString();
    }

    private static String code(String email) throws Exception {
        api().sendEmailVerifyCode(email).blockingFirst();
        // The code the server stored for this address after the send call.
        return AppDriver.server().store.lastCode(email);
    }

    /** A code mailed for this e-mail whose time the server has since let run out. */
    @SuppressWarnings("unchecked")
    private static String expiredCode(String email) throws Exception {
        String code = code(email);
        Store store = AppDriver.server().store;
        // The Store's private "codes" map is keyed by e-mail; the entry is replaced with the same
        // mail but 0 as its last component, which the test expects the server to take as run out.
        Field f = Store.class.getDeclaredField("codes");
        f.setAccessible(true);
        // The edit holds the store's monitor, so it does not interleave with other code that
        // synchronizes on the store; computeIfPresent changes nothing if no code exists.
        synchronized (store) {
            ((Map<String, Store.Mail>) f.get(store)).computeIfPresent(email, (k, m) -> new Store.Mail(m.to(), m.subject(), m.body(), m.code(), 0));
        }
        // The code is the one just mailed, now refused as expired.
        return code;
    }
}
