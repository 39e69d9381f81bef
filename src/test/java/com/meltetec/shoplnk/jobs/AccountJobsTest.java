/*
 * Robolectric tests that drive the app through AppDriver by view resource names, then check three
 * places: the top activity and its views, the MMKV entries the app keeps for the signed-in user
 * ("user", "uid", "token"), and what the server holds. Server state is read back through the app's
 * own Retrofit CommonService. Each test makes a fresh address with newEmail, so accounts never
 * collide on the shared server, and close() releases the driver after every test. The static
 * helpers at the bottom are shared with AccountRulesTest: account seeds accounts through the API,
 * held reads server state by logging in, and pick, dialog, snackbars and all inspect the shown
 * windows.
 */
package com.meltetec.shoplnk.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.blankj.utilcode.util.SPUtils;
import com.facebook.AccessToken;
import com.google.android.material.snackbar.Snackbar;
import com.jess.arms.utils.ArmsUtils;
import com.meltetec.shoplnk.AppDriver;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.IConstants;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.billing.BillingManager;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.UserModel;
import com.meltetec.shoplnk.mvp.ui.activity.ChangePwdActivity;
import com.meltetec.shoplnk.mvp.ui.activity.LoginActivity;
import com.meltetec.shoplnk.mvp.ui.activity.MainActivity;
import com.meltetec.shoplnk.mvp.ui.activity.PurchaseActivity;
import com.meltetec.shoplnk.mvp.ui.activity.SetPwdActivity;
import com.meltetec.shoplnk.mvp.ui.activity.ShopSettingsActivity;
import com.meltetec.shoplnk.mvp.ui.activity.StoreInfoActivity;
import com.tencent.mmkv.MMKV;

import server.Plans;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Sign-up, sign-in, the store, the account settings and the plan. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Every seeded account gets this password; held and account log in with it, so they only work
     * for accounts whose password is still PWD.
     */
    static final String PWD = "secret123";
    /**
     * Counter bumped by newEmail; pairing it with System.nanoTime keeps two addresses distinct
     * even if the clock reading repeats.
     */
    private static int count;
    AppDriver app;

    @After
    public void close() {
        // JUnit makes a new instance per test, so app is still null when a test throws before
        // assigning it, for example inside account().
        if (app != null) app.close();
    }

    @Test
    public void signUpWithTheMailedCode() throws Exception {
        String email = newEmail();
        // The terms link on the sign-up screen opens a screen whose intent carries the page in its
        // "url" extra.
        app = new AppDriver().launch().click("tv_login").click("tv_sign_up").click("tv_register_agreement");
        assertEquals("https://legal.example/service.html", app.top().getIntent().getExtras().getString("url"));
        // back() returns to the sign-up screen before the e-mail is typed.
        app.back().type("et_email", email).click("tv_send_code");
        assertEquals(s(R.string.verify_code_sent_success), toast());
        // After a code is sent, the button shows a countdown such as "59s" instead of its label.
        assertTrue(text(app, "tv_send_code").matches("\\d+s"));
        // The verification code is taken from the server's store for this address, as the person
        // would read it from the mail.
        app.type("et_pwd", PWD).type("et_confirm_pwd", PWD).type("et_verify_code", AppDriver.server().store.lastCode(email)).click("btn_register");
        assertEquals(LoginActivity.class, app.top().getClass());
        assertEquals(email, text(app, "et_email"));
        // The test expects code 301 for a correct log-in right after sign-up, as opposed to the
        // 400 that changeThePassword and deleteTheAccount expect once the password or account no
        // longer works.
        assertEquals(301, api().login("", email, Utils.encryptPwd(PWD), "").blockingFirst().getCode());
    }

    @Test
    public void logIn() throws Exception {
        String email = newEmail();
        app = new AppDriver().signedIn(email, PWD);
        assertEquals(MainActivity.class, app.top().getClass());
        UserModel user = user();
        assertEquals(email, user.email);
        // The uid is also saved on its own under "uid" and must match the saved user's.
        assertEquals(user.uid, MMKV.defaultMMKV().decodeString("uid"));
        // A new account is expected to start with the en-US language code.
        assertEquals("en-US", user.bio.langcode);
    }

    @Test
    public void logInWithAPasswordThatHasAHyphen() throws Exception {
        app = new AppDriver().signedIn(newEmail(), "secret-123");
        assertEquals(MainActivity.class, app.top().getClass());
    }

    /** In the start's graphics mode, where the log-in button's animation never reports its end. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void logInUnderTheStartsGraphics() throws Exception {
        app = new AppDriver().signedIn(newEmail(), PWD);
        app.idle(1000); // the button's and the screen's animations take 2.7 s in all
        app.settle();
        assertEquals(MainActivity.class, app.top().getClass());
    }

    @Test
    public void signInWithGoogleUpToTheStoreSetup() throws Exception {
        String email = newEmail();
        app = new AppDriver().launch().click("tv_login");
        app.google(email);
        assertEquals(ShopSettingsActivity.class, app.top().getClass());
        assertTrue(MMKV.defaultMMKV().decodeBool("google_signin"));
        // Logging in again with the same e-mail returns the account the app made; its type is
        // expected to be 2 here and 3 for the Facebook account in the next test.
        UserModel held = api().googleLogin("gl", "", email, IConstants.OS, "").blockingFirst().getData();
        assertEquals(2, held.type);
        assertEquals(held.uid, MMKV.defaultMMKV().decodeString("uid"));
    }

    @Test
    public void signInWithFacebookUpToTheStoreSetup() throws Exception {
        String email = newEmail();
        app = new AppDriver().launch().click("btn_get_started").click("login_button").facebook(email);
        // The Facebook SDK's current token must carry at least the public_profile and email
        // permissions.
        assertTrue(AccessToken.getCurrentAccessToken().getPermissions().containsAll(Arrays.asList("public_profile", "email")));
        assertEquals(ShopSettingsActivity.class, app.top().getClass());
        assertTrue(MMKV.defaultMMKV().decodeBool("facebook_login"));
        assertEquals(3, user().type);
        assertEquals(user().uid, api().facebookLogin("fb", "", email, IConstants.OS, "").blockingFirst().getData().uid);
    }

    @Test
    public void resetAForgottenPassword() throws Exception {
        // The account gets a store, so only the reset mail matters here.
        String email = account(newEmail(), true);
        app = new AppDriver().launch().click("tv_login").click("tv_forgotten_password").type("et_email", email).click("btn_ok");
        assertEquals(s(R.string.email_sent_successfully), toast());
        // On success the forgotten-password popup is gone and only the activity window remains;
        // AccountRulesTest expects two windows when the e-mail is rejected.
        assertEquals(1, app.windows().size());
        List<server.Store.Mail> mails = AppDriver.server().store.outbox();
        // The newest mail in the outbox must be the reset mail for this address.
        assertEquals(email, mails.get(mails.size() - 1).to());
        assertEquals("Reset your password", mails.get(mails.size() - 1).subject());
    }

    @Test
    public void setUpTheStoreAtFirstLogIn() throws Exception {
        // With no store set up, the first log-in lands on ShopSettingsActivity instead of
        // MainActivity.
        String email = account(newEmail(), false);
        app = logIn(new AppDriver(), email);
        assertEquals(ShopSettingsActivity.class, app.top().getClass());
        // Done stays disabled until a country is chosen.
        assertFalse(app.find("btn_done").isEnabled());
        app.click("tv_shop_country");
        // Row 4 of the country picker is expected to give the Euro currency and the de-DE language
        // code on the server.
        pick(app, 4);
        assertEquals("Euro (EUR)", text(app, "tv_store_currency"));
        app.click("btn_done");
        assertEquals(MainActivity.class, app.top().getClass());
        // Both the local copy under "user" and the server's copy must carry the new currency.
        assertEquals("EUR", user().bio.currency);
        UserModel held = held(email);
        assertEquals("de-DE", held.bio.langcode);
        assertEquals("EUR", held.bio.currency);
    }

    @Test
    public void editTheStoreInfo() throws Exception {
        String email = newEmail();
        app = new AppDriver().signedIn(email, PWD).click("nav_settings").click("tv_store_info");
        assertEquals(StoreInfoActivity.class, app.top().getClass());
        // Accounts made by signedIn start in the United States.
        assertEquals("United States", text(app, "tv_country"));
        app.click("cl_country");
        // Row 6 of the country picker is expected to give JPY, ja-JP and the ¥ symbol.
        pick(app, 6);
        assertEquals("JPY", text(app, "tv_currency"));
        app.click("toolbar_right");
        assertEquals(MainActivity.class, app.top().getClass());
        assertEquals("ja-JP", user().bio.langcode);
        UserModel held = held(email);
        assertEquals("ja-JP", held.bio.langcode);
        assertEquals("JPY", held.bio.currency);
        assertEquals("¥", held.bio.cy_sym);
    }

    @Test
    public void changeTheLanguage() throws Exception {
        app = new AppDriver().signedIn(newEmail(), PWD).click("nav_settings").click("tv_language");
        ((ViewGroup) app.find("rv_languages")).getChildAt(1).performClick();
        app.click("toolbar_right");
        assertEquals(MainActivity.class, app.top().getClass());
        // The chosen locale is saved in the SPUtils file "Utils" under KEY_LOCALE as language and
        // country joined by "$".
        assertEquals("es$ES", SPUtils.getInstance("Utils").getString("KEY_LOCALE"));
        assertEquals("es", app.top().getResources().getConfiguration().getLocales().get(0).getLanguage());
        // The message is the list of shown texts, so a failure prints what the screen shows
        // instead.
        assertTrue(app.texts().toString(), app.texts().containsAll(Arrays.asList("Inicio", "Productos", "Ayuda", "Ajustes")));
    }

    @Test
    public void switchNotificationsOff() throws Exception {
        String email = newEmail();
        app = new AppDriver().signedIn(email, PWD).click("nav_settings").click("tv_notifications").click("master_switch");
        // Turning the master switch off disables the per-type switches and stores push 2, both on
        // the server and locally.
        assertFalse(app.find("customer_switch").isEnabled());
        assertEquals(2, held(email).push);
        assertEquals(2, user().push);
    }

    @Test
    public void changeThePassword() throws Exception {
        String email = newEmail();
        app = new AppDriver().signedIn(email, PWD).click("nav_settings").click("tv_password");
        assertEquals(ChangePwdActivity.class, app.top().getClass());
        app.type("et_current_password", PWD).type("et_new_password", "better456").type("et_confirm_password", "better456").click("toolbar_right");
        assertTrue(dialog(app).contains(s(R.string.pwd_reset_complete)));
        app.click("tv_confirm");
        assertEquals(LoginActivity.class, app.top().getClass());
        // Losing "uid" shows the session was ended after the password change.
        assertFalse(MMKV.defaultMMKV().contains("uid"));
        // The old password must be refused with 400 before the new one is tried through the
        // screen.
        assertEquals(400, api().login("", email, Utils.encryptPwd(PWD), "").blockingFirst().getCode());
        app.type("et_email", email).type("et_pwd", "better456").click("btn_login");
        assertEquals(MainActivity.class, app.top().getClass());
    }

    @Test
    public void setAPasswordOnAGoogleAccount() throws Exception {
        String email = newEmail();
        // The Google account is made straight through the API, and its store is set with its token
        // written to MMKV only around updateShopInfo, so the app launched next finds no token.
        UserModel held = api().googleLogin("gl", "", email, IConstants.OS, "").blockingFirst().getData();
        MMKV.defaultMMKV().encode("token", held.token);
        api().updateShopInfo(held.uid, "en-US", "USD", "$").blockingFirst();
        MMKV.defaultMMKV().remove("token");
        app = new AppDriver().launch().click("tv_login");
        app.google(email);
        app.click("nav_settings");
        // A Google account without a password offers to set one instead of changing it.
        assertEquals(s(R.string.set_pwd), text(app, "tv_password"));
        app.click("tv_password");
        assertEquals(SetPwdActivity.class, app.top().getClass());
        assertTrue(text(app, "tv_email").endsWith(email));
        app.type("et_pwd", PWD).type("et_confirm", PWD).click("toolbar_right");
        assertTrue(dialog(app).contains(s(R.string.google_set_pwd_success_hint)));
        app.click("tv_confirm");
        assertEquals(MainActivity.class, app.top().getClass());
        assertEquals(s(R.string.change_password), text(app, "tv_password"));
        // The server's pwd flag reads 1 once a password is set.
        assertEquals(1, held(email).pwd);
    }

    @Test
    public void deleteTheAccount() throws Exception {
        String email = newEmail();
        app = new AppDriver().signedIn(email, PWD).click("nav_settings").click("tv_delete_account").click("btn_delete_account");
        assertTrue(dialog(app).contains(s(R.string.delete_account_prompt)));
        app.click("tv_confirm");
        assertEquals(LoginActivity.class, app.top().getClass());
        // Deleting removes the saved user locally, and the server then refuses the log-in with
        // 400.
        assertFalse(MMKV.defaultMMKV().contains("user"));
        assertEquals(400, api().login("", email, Utils.encryptPwd(PWD), "").blockingFirst().getCode());
    }

    @Test
    public void upgradeUpToBillingAndItsUnpaidAnswer() throws Exception {
        String email = newEmail();
        app = new AppDriver().signedIn(email, PWD).click("nav_settings").click("tv_upgrade");
        assertEquals(PurchaseActivity.class, app.top().getClass());
        // The upgrade entry opens billing with source 19; the brand switch uses 21 in
        // AccountRulesTest.
        assertEquals(19, app.top().getIntent().getIntExtra("source", 0));
        assertTrue(app.texts().containsAll(Arrays.asList(s(R.string.personal), s(R.string.business))));
        app.click("btn_pay");
        // Robolectric has no Play billing service, so the pay button only gets as far as this
        // toast.
        assertEquals("Billing service unavailable on device.", toast());
        assertEquals(PurchaseActivity.class, app.top().getClass());
        // The listener is attached before the purchase is fed, so the snackbar it causes is
        // recorded.
        List<String> shown = snackbars(app.top());
        // A purchase built from JSON with token "t1" and signature "sig", as Play would report it.
        Purchase bought = new Purchase("{\"productId\":\"com.meltetec.shoplnk.personal.monthly\",\"purchaseState\":0,\"purchaseToken\":\"t1\"}", "sig");
        // The activity's private billing manager is reached by reflection and given an OK result
        // with this purchase, in the place of Play's callback.
        BillingManager billing = field(app.top(), "mBillingManager");
        billing.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), Collections.singletonList(bought));
        app.settle();
        // The server is expected to reject the purchase, so the snackbar shows and pro stays 0 on
        // both sides.
        assertEquals(Collections.singletonList("The purchase could not be verified"), shown);
        assertEquals(0, user().pro);
        assertEquals(0, held(email).pro);
    }

    @Test
    public void removeTheBrandOnAPaidPlan() throws Exception {
        String email = account(newEmail(), true);
        // Gives the account a plan ending one day (86400 s) from now, before log-in, so the app
        // reads it when signing in.
        Plans.set(AppDriver.server().store, email, 1, 1, System.currentTimeMillis() / 1000 + 86400);
        app = logIn(new AppDriver(), email).click("nav_settings");
        CompoundButton brand = app.find("switch_remove_brand");
        assertFalse(brand.isChecked());
        // With the plan, the switch flips in place; without it, proGatesHoldWhileBillingIsUnpaid
        // expects it to open billing.
        app.click("switch_remove_brand");
        assertTrue(brand.isChecked());
        assertEquals(0, user().logoshow);
        assertEquals(0, held(email).logoshow);
    }

    @Test
    public void readTheHelpCenter() throws Exception {
        app = new AppDriver().signedIn(newEmail(), PWD).click("nav_help");
        // The first WebView among all descendants of the container; get() throws if there is none.
        WebView web = (WebView) all(app.find("webView_container")).stream().filter(v -> v instanceof WebView).findFirst().get();
        assertEquals("https://helpcenter.example/en-us", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void rateTheAppOnTheFifthVisitHome() throws Exception {
        String email = newEmail();
        app = new AppDriver().signedIn(email, PWD);
        // Each round goes to settings and back home; the loop stops at five rounds or as soon as
        // KEY_IS_REVIEWED is set.
        for (int i = 0; i < 5 && !MMKV.defaultMMKV().decodeBool("KEY_IS_REVIEWED"); i++) app.click("nav_settings").click("nav_home");
        assertTrue(MMKV.defaultMMKV().decodeBool("KEY_IS_REVIEWED"));
        // getRateInfo needs a token, taken from a fresh log-in through held.
        MMKV.defaultMMKV().encode("token", held(email).token);
        // A non-empty created value shows the server recorded the rating.
        assertFalse(api().getRateInfo(user().uid, "Android").blockingFirst().getData().created.isEmpty());
    }

    // Helpers shared with AccountRulesTest

    static String newEmail() {
        // For example, the third call gives "acct3-" followed by the nanosecond reading and
        // "@example.com".
        return "acct" + (++count) + "-" + System.nanoTime() + "@example.com";
    }

    static String s(int id) {
        // Resolved against the application's current configuration, so it matches what the screens
        // show.
        return RuntimeEnvironment.getApplication().getString(id);
    }

    static CommonService api() throws IOException {
        // The result is unused; it is called only for its effect, ahead of obtaining the service.
        AppDriver.server();
        // The same Retrofit service the app's own code obtains, so these calls go through the
        // app's client setup.
        return ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication())
                .repositoryManager().obtainRetrofitService(CommonService.class);
    }

    /** An e-mail account made through the app's API client, with its store set up or not. */
    static String account(String email, boolean store) throws Exception {
        api().sendEmailVerifyCode(email).blockingFirst();
        // Registers with the code the server just stored for this address, which the send call
        // before must have produced.
        api().register(email, Utils.encryptPwd(PWD), AppDriver.server().store.lastCode(email), IConstants.OS).blockingFirst();
        if (store) {
            UserModel u = api().login("", email, Utils.encryptPwd(PWD), "").blockingFirst().getData();
            // The token sits in MMKV only for the updateShopInfo call and is removed afterward, so
            // no session is left for the next launch.
            MMKV.defaultMMKV().encode("token", u.token);
            api().updateShopInfo(u.uid, "en-US", "USD", "$").blockingFirst();
            MMKV.defaultMMKV().remove("token");
        }
        // Returns its argument so it can wrap newEmail() inline.
        return email;
    }

    static AppDriver logIn(AppDriver app, String email) {
        // Where this lands depends on whether the account has a store: MainActivity if so,
        // ShopSettingsActivity if not.
        return app.launch().click("tv_login").type("et_email", email).type("et_pwd", PWD).click("btn_login");
    }

    /** What the server holds for an e-mail account (its password is PWD). */
    static UserModel held(String email) throws IOException {
        // Each call is a new log-in with PWD, so the data is the server's current copy of the
        // account, token included.
        BaseResponse<UserModel> r = api().login("", email, Utils.encryptPwd(PWD), "").blockingFirst();
        return r.getData();
    }

    static UserModel user() {
        // The copy the app saved under "user"; MMKV yields null when the key is absent.
        return MMKV.defaultMMKV().decodeParcelable("user", UserModel.class);
    }

    static String text(AppDriver app, String id) {
        // Throws ClassCastException if the view is not a TextView.
        return ((TextView) app.find(id)).getText().toString();
    }

    /** Turns the shown picker to that row and confirms it. */
    static void pick(AppDriver app, int row) {
        // The last window is the one on top, here the picker popup.
        List<View> all = all(app.windows().get(app.windows().size() - 1));
        // Every NumberPicker in the popup gets the row, then every TextView reading the done
        // string is clicked.
        for (View v : all) if (v instanceof NumberPicker) ((NumberPicker) v).setValue(row);
        for (View v : all) if (v instanceof TextView && s(R.string.done).contentEquals(((TextView) v).getText())) v.performClick();
        app.settle();
    }

    /** The texts of the dialog or popup over the screen, if one is shown. */
    static List<String> dialog(AppDriver app) {
        List<String> out = new ArrayList<>();
        List<View> windows = app.windows();
        // With only the activity window shown the list stays empty, so contains checks fail rather
        // than throw.
        if (windows.size() > 1) for (View v : all(windows.get(windows.size() - 1))) {
            if (v instanceof TextView && v.isShown()) out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    static String toast() {
        return AppDriver.toast();
    }

    static List<View> all(View v) {
        List<View> out = new ArrayList<>(Collections.singletonList(v));
        // Pre-order: the view comes before its children, and hidden views are included, unlike in
        // dialog.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(all(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    /** Records the texts of the snackbars the screen shows from now on. */
    static List<String> snackbars(Activity screen) {
        List<String> out = new ArrayList<>();
        ((ViewGroup) screen.findViewById(android.R.id.content)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                if (child instanceof Snackbar.SnackbarLayout) {
                    // The list fills as snackbars appear after this call; earlier ones are not
                    // recorded.
                    out.add(((TextView) child.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        return out;
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object o, String name) throws Exception {
        // Only fields declared on the object's own class are found, not inherited ones; the cast
        // to T is unchecked, so a wrong type fails at the caller.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(o);
    }
}
