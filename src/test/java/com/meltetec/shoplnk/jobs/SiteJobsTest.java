/*
 * Robolectric tests for the site jobs: listing, creating from a template, copying, sharing and
 * deleting a site, editing its URL, and the customize editor with its layout, logo, tabs, menus
 * and tab theme. The static helpers are shared with the other Site and Page test classes. signedIn
 * prepares permissions and the album's click guard, newSite and customize reach the detail and
 * editor screens, and tap, row, pickPhoto and loaded act on the current screens. After acting
 * through the UI, or through app.js calls into the editor page, the tests read the site back from
 * the server with site(id) and compare it with what the screens show.
 */
package com.meltetec.shoplnk.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.utils.ArmsUtils;
import com.luck.picture.lib.basic.PictureCommonFragment;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.meltetec.shoplnk.AppDriver;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.LinkDetailModel;
import com.meltetec.shoplnk.mvp.model.entity.PageModel;
import com.meltetec.shoplnk.mvp.ui.activity.Html5Activity;
import com.meltetec.shoplnk.mvp.ui.activity.MainActivity;
import com.meltetec.shoplnk.mvp.ui.activity.PurchaseActivity;
import com.meltetec.shoplnk.mvp.ui.activity.SiteCustomizeActivity;
import com.meltetec.shoplnk.mvp.ui.activity.SiteDetailActivity;
import com.meltetec.shoplnk.mvp.ui.activity.SitePreviewActivity;
import com.meltetec.shoplnk.mvp.ui.activity.VideoPageActivity;
import com.tencent.mmkv.MMKV;
import com.yalantis.ucrop.UCropActivity;

import server.Plans;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDisplay;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** The site list, creating, viewing and deleting a site, its URL, the site editor and its layout, logo, tabs and menus. */
@RunWith(RobolectricTestRunner.class)
public class SiteJobsTest {
    /**
     * Static, so the count keeps rising across all tests of the run. Together with nanoTime, this
     * keeps each account's email distinct.
     */
    private static int accounts;
    AppDriver app;

    @After
    public void close() {
        // app stays null if signedIn throws before returning, so close is skipped then.
        if (app != null) app.close();
    }

    // ---- helpers shared by the Site*Test and Page*Test classes

    static String email() {
        // For example, the third call gives "site3.<nanoTime>@example.com".
        return "site" + (++accounts) + "." + System.nanoTime() + "@example.com";
    }

    /** Signed in on a device whose user lets the app read photos. */
    static AppDriver signedIn(String email) throws Exception {
        // The permissions are granted on the shadow application, so the album and camera open
        // without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        // The album ignores an open within 600 ms of the last one on its clock, which each test starts anew
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        // The field is static, so the value is set on a null instance.
        last.setAccessible(true);
        last.setLong(null, 0);
        return new AppDriver().signedIn(email, "abc12345");
    }

    /** The soft keyboard opens and closes again (the screen's height shrinks and comes back). */
    static void keyboardOpensAndCloses(AppDriver app) {
        // Both heights are taken from the decor view's height at the start: first half of it, then
        // all of it.
        View decor = app.top().getWindow().getDecorView();
        for (int height : new int[]{decor.getHeight() / 2, decor.getHeight()}) {
            // After each display height change, a global layout is dispatched, so listeners see
            // the shrink and then the return.
            shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(height);
            decor.getViewTreeObserver().dispatchOnGlobalLayout();
        }
        app.settle();
    }

    static CommonService api() {
        // The Retrofit service comes from the app's own component, so these calls use the same
        // repository manager the app uses.
        return ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager().obtainRetrofitService(CommonService.class);
    }

    static String uid() {
        // The uid is read from the default MMKV store under "uid".
        return MMKV.defaultMMKV().decodeString("uid");
    }

    /** The site as the server now holds it. */
    static LinkDetailModel site(String id) {
        // blockingFirst waits for the first reply of the call, so the model is fresh server state,
        // not what a screen holds.
        return api().getLinkDetail(uid(), id).blockingFirst().getData();
    }

    static String text(int res) {
        return RuntimeEnvironment.getApplication().getString(res);
    }

    /** From the site list: add, the template at that position, create; ends on the new site's detail screen, whose id it answers. */
    static String newSite(AppDriver app, int template) {
        // With sites already listed, the header's add icon is used. On an empty list, the
        // empty-state create button is used.
        app.click(app.rows("rv_links") > 0 ? "iv_add" : "btn_create");
        row(app, "rv_templates", template);
        app.click("btn_create");
        // The assertion message is app.describe(), so a failure shows what screen was on top.
        assertEquals(app.describe(), SiteDetailActivity.class, app.top().getClass());
        // The detail screen is opened with the new site's id as its "link_id" extra, which is read
        // back here.
        return app.top().getIntent().getStringExtra("link_id");
    }

    /** The site's detail screen, then its editor, as the site list opens them. */
    static void customize(AppDriver app, String id, int siteType) {
        // The detail screen is started directly with the extras the site list passes, and then its
        // customize button is tapped.
        app.start(new Intent(app.top(), SiteDetailActivity.class).putExtra("link_id", id).putExtra("site_type", siteType));
        app.click("btn_customize");
    }

    /** Taps the row at that position of a list. */
    static void row(AppDriver app, String list, int position) {
        RecyclerView rv = app.find(list);
        // findViewHolderForAdapterPosition returns null for a position not laid out. The list is
        // therefore scrolled and given 100 ms of idle time before the holder is looked up.
        rv.scrollToPosition(position);
        app.idle(100);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        app.settle();
    }

    /** Taps the shown text of that string (a menu row without an id). */
    static void tap(AppDriver app, int string) {
        String t = text(string);
        List<View> windows = app.windows();
        // Windows are searched from the last one back, so a dialog or menu on top is matched
        // before the screen beneath it.
        for (int i = windows.size() - 1; i >= 0; i--) {
            View v = withText(windows.get(i), t);
            if (v == null) continue;
            while (!v.performClick() && v.getParent() instanceof View) v = (View) v.getParent();
            app.settle();
            return;
        }
        // With no visible match in any window, the test fails and lists the screen.
        throw new AssertionError("no " + t + " on screen\n" + app.describe());
    }

    private static View withText(View v, String t) {
        // Depth-first, in child order. contentEquals compares the text's characters, so a styled
        // CharSequence with the same text also matches, and hidden views are skipped.
        if (v instanceof TextView && v.isShown() && t.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View w = withText(((ViewGroup) v).getChildAt(i), t);
            if (w != null) return w;
        }
        return null;
    }

    /** The top screen's web page has (re)loaded, as the WebView tells its client. */
    static void loaded(AppDriver app) {
        // The shadow WebView does not load pages itself, so the client's onPageFinished is called
        // by hand with the view's current URL.
        WebView w = AppDriver.web(app.top().getWindow().getDecorView());
        shadowOf(w).getWebViewClient().onPageFinished(w, w.getUrl());
        app.settle();
    }

    /** Opens the album from that menu row, then picks a photo there. */
    static void pickPhoto(AppDriver app, int menuRow) throws Exception {
        tap(app, menuRow);
        pickPhoto(app);
    }

    /** In the album (which the user has let read photos), picks a new photo and crops it. */
    static void pickPhoto(AppDriver app) throws Exception {
        // A 64×36 red PNG is written to the cache dir under a nanoTime name, so every pick is a
        // new file.
        File f = new File(app.top().getCacheDir(), "photo" + System.nanoTime() + ".png");
        Bitmap b = Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        
        // The album is taken to be the first fragment of the top activity.
        Object album = ((FragmentActivity) app.top()).getSupportFragmentManager().getFragments().get(0);
        Class<?> c = PictureCommonFragment.class;
        // confirmSelect is given a LocalMedia for the file, then the protected
        // dispatchTransformResult, reached by reflection, hands the selection on as if the user
        // confirmed it.
        c.getMethod("confirmSelect", LocalMedia.class, boolean.class).invoke(album, LocalMedia.generateLocalMedia(app.top(), f.getPath()), false);
        Method done = c.getDeclaredMethod("dispatchTransformResult");
        done.setAccessible(true);
        done.invoke(album);
        app.settle();
        // When the pick leads to the crop screen, tapping the system OK string there finishes the
        // crop.
        if (app.top() instanceof UCropActivity) tap(app, android.R.string.ok);
    }

    // ---- the jobs

    @Test
    public void siteListCopiesSharesAndPreviewsASiteLink() throws Exception {
        app = signedIn(email());
        String id = newSite(app, 0);
        app.back();
        // The expected URL is built from the server's domain and link. site(id) is read twice
        // here, so two requests are made.
        String url = "https://" + site(id).basic.domain + "/" + site(id).basic.link;
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("My site", url)));

        app.click("iv_copy");
        // Copying must put the exact URL on the clipboard and show the copied toast.
        ClipboardManager clip = (ClipboardManager) app.top().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url, clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(text(R.string.copied_successfully), AppDriver.toast());

        app.find("iv_share").performClick();
        // The share tap starts a chooser. Its wrapped intent must carry the URL as EXTRA_TEXT.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(url, chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));

        app.click("iv_preview");
        assertEquals(Html5Activity.class, app.top().getClass());
        assertEquals(url, app.top().getIntent().getStringExtra("url"));
    }

    @Test
    public void createsASiteFromATemplateUpToThePlansNumberOfSites() throws Exception {
        app = signedIn(email());
        String id = newSite(app, 1);
        LinkDetailModel site = site(id);
        // Template position 1 gives a site whose theme id is 2.
        assertEquals(2, site.theme.id);
        assertEquals("https://shoplnk.me/" + site.basic.link, ((TextView) app.find("tv_link_url")).getText().toString());

        app.back().click("iv_add");
        // On the free plan, a second add shows the site limit prompt, and the server still lists
        // one site.
        assertTrue(app.texts().contains(text(R.string.basic_site_exceed_limit)));
        assertEquals(1, api().getHomeLinkList(uid(), 1).blockingFirst().getData().links.size());
    }

    @Test
    public void aNewSiteHoldsItsTemplatesSample() throws Exception {
        app = signedIn(email());
        LinkDetailModel site = site(newSite(app, 0));
        // A new site from template 0 comes with four tabs, two content blocks (the second
        // untitled) and five pages in the page library.
        assertEquals(List.of("Home", "Shop", "Videos", "About"), PageJobsTest.titles(site.tab.tabs));
        assertEquals(List.of("New this season", ""), PageJobsTest.titles(site.contents));
        List<String> library = new ArrayList<>();
        for (PageModel p : PageJobsTest.pages()) library.add(p.title);
        assertEquals(List.of("Contact us", "Our story", "Gallery", "Videos", "Shop"), library);

        app.click("btn_customize");
        ComponentModel videos = site.tab.tabs.get(2);
        // The editor's JS action is called as the web page would call it, with the tab's id, its
        // index and its page type. For the Videos tab this opens the video page screen.
        app.js("editTabCtxAction", videos.id, 2, videos.page.type);
        assertEquals(VideoPageActivity.class, app.top().getClass());
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("In the workshop", "A day at the studio")));
        app.type("et_title", "Clips").click("toolbar_right");
        // The public page is fetched by the site's link with p set to the tab's relate_id, so the
        // new title is checked in the served HTML.
        assertTrue(AppDriver.http("GET", "/" + site.basic.link + "?p=" + videos.relate_id, null).contains("<h3>Clips</h3>"));

        ComponentModel about = site.tab.tabs.get(3);
        // The About tab, at index 3, opens a text page whose sample content is shown before it is
        // replaced.
        app.js("editTabCtxAction", about.id, 3, about.page.type);
        assertEquals("We are a small workshop making things by hand.", app.text("et_content"));
        app.type("et_content", "Mugs made by hand").click("toolbar_right");
        assertTrue(AppDriver.http("GET", "/" + site.basic.link + "?p=" + about.relate_id, null).contains("<p>Mugs made by hand</p>"));
    }

    @Test
    public void siteDetailCopiesItsUrlAndDeletesTheSite() throws Exception {
        app = signedIn(email());
        String id = newSite(app, 0);
        String url = ((TextView) app.find("tv_link_url")).getText().toString();
        app.click("iv_copy");
        assertEquals(url, ((ClipboardManager) app.top().getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());

        app.click("btn_delete");
        // Delete asks first, and confirming returns to the main screen with no sites on the server
        // and the empty-state create text shown.
        assertTrue(app.texts().contains(text(R.string.delete_site_prompt)));
        app.click("tv_confirm");
        assertEquals(MainActivity.class, app.top().getClass());
        assertTrue(api().getHomeLinkList(uid(), 1).blockingFirst().getData().links.isEmpty());
        assertTrue(app.texts().contains(text(R.string.create_your_store)));
    }

    @Test
    public void editsTheSiteUrl() throws Exception {
        app = signedIn(email());
        String id = newSite(app, 0);
        // The new short code replaces the link part of the URL, both on the server and in the
        // detail screen's URL text.
        app.click("cl_edit_url").type("et_shortcode", "rosa-shop").click("toolbar_right");
        assertEquals(SiteDetailActivity.class, app.top().getClass());
        assertEquals("rosa-shop", site(id).basic.link);
        assertEquals("https://shoplnk.me/rosa-shop", ((TextView) app.find("tv_link_url")).getText().toString());
    }

    @Test
    public void customizesPreviewsAndPublishesTheSite() throws Exception {
        app = signedIn(email());
        String id = newSite(app, 0);
        app.click("btn_customize");
        // Preview opens its own screen and comes back to the editor before the info is edited.
        app.click("tv_preview");
        assertEquals(SitePreviewActivity.class, app.top().getClass());
        app.back();
        app.js("editTabInfoAction");
        app.click("tv_change");
        pickPhoto(app, R.string.choose_from_album);
        app.type("et_name", "Rosa").click("toolbar_right");

        // The editor's toolbar button publishes. Afterwards the site's cover equals the first
        // item's image in its second content block.
        app.click("toolbar_right");
        assertEquals(text(R.string.published_successfully), AppDriver.toast());
        assertEquals(SiteDetailActivity.class, app.top().getClass());
        assertEquals(site(id).contents.get(1).subs.get(0).image, site(id).basic.cover);
    }

    @Test
    public void switchesTheSitesTemplate() throws Exception {
        app = signedIn(email());
        String id = newSite(app, 0);
        app.click("btn_customize").click("tv_switch_template");
        // When opened from the editor, the template list's button reads apply instead of create.
        // Applying stays in the editor and sets theme id 2.
        row(app, "rv_templates", 1);
        assertEquals(text(R.string.apply), ((TextView) app.find("btn_create")).getText().toString());
        app.click("btn_create");
        assertEquals(text(R.string.template_applied_successfully), AppDriver.toast());
        assertEquals(SiteCustomizeActivity.class, app.top().getClass());
        assertEquals(2, site(id).theme.id);
        // The page is reported loaded again, so what it rendered from the new template can be
        // read.
        loaded(app);
        assertTrue(PageJobsTest.rendered(app).contains("\"title\":\"Market\""));
    }

    @Test
    public void changesTheHomeLayoutToMenus() throws Exception {
        app = signedIn(email());
        String id = newSite(app, 0);
        app.click("btn_customize").click("tv_change_layout").click("rb_menu_layout").click("toolbar_right");
        // Choosing the menu layout stores tab_position 2. The tab action then opens the menu
        // editor, which is checked by simple name.
        assertEquals(2, site(id).tab.info.tab_position);
        app.js("editTabAction");
        assertEquals("HomeMenuEditActivity", app.top().getClass().getSimpleName());
    }

    @Test
    public void menuEditorShowsOneMenuListAfterTurning() throws Exception {
        app = signedIn(email());
        newSite(app, 0);
        app.click("btn_customize").click("tv_change_layout").click("rb_menu_layout").click("toolbar_right");
        app.js("editTabAction");
        // The menu editor is recreated as after a configuration change. Only one visible fragment
        // may then sit in fragment_container, so a restored one and a new one must not both show.
        app.stack.get(app.stack.size() - 1).recreate();
        app.settle();
        assertEquals(1, ((FragmentActivity) app.top()).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.fragment_container && !f.isHidden()).count());
    }

    @Test
    public void setsTheSiteLogoAndName() throws Exception {
        app = signedIn(email());
        String id = newSite(app, 0);
        app.click("btn_customize");
        app.js("editTabInfoAction");
        app.click("tv_change");
        pickPhoto(app, R.string.choose_from_album);
        app.type("et_name", "Rosa Shop").click("toolbar_right");
        assertEquals(SiteCustomizeActivity.class, app.top().getClass());
        LinkDetailModel.TabBean.InfoBean info = site(id).tab.info;
        assertEquals("Rosa Shop", info.name);
        // The logo is only checked to be non-empty, because its value comes from the upload.
        assertFalse(info.logo.isEmpty());
        loaded(app);
        // The rendered page and the reopened info screen must both show the saved name.
        assertTrue(PageJobsTest.rendered(app).contains("\"name\":\"Rosa Shop\""));
        app.js("editTabInfoAction");
        assertEquals("Rosa Shop", ((TextView) app.find("et_name")).getText().toString());
    }

    @Test
    public void managesTheSitesTabs() throws Exception {
        app = signedIn(email());
        String id = newSite(app, 0);
        app.click("btn_customize");
        app.js("editTabAction");
        tap(app, R.string.add_tab);
        // Adding a tab reaches the server at once: five tabs before save. The new row's fields are
        // therefore at index 4.
        assertEquals(5, site(id).tab.tabs.size());
        EditText title = app.find("et_tab_title", 4);
        // The field gets focus before its text changes, as when a user types into it.
        title.requestFocus();
        title.setText("Sale");
        app.click("iv_tab_icon", 4);
        tap(app, R.string.choose_from_icon_library);
        // Icon library row 1 is expected to store an image whose path ends in shop.png.
        row(app, "rv_icons", 1);
        app.click("tv_save");
        assertEquals(SiteCustomizeActivity.class, app.top().getClass());
        List<ComponentModel> tabs = site(id).tab.tabs;
        // Tab 0 keeps the app's home string, and tab 4 holds the new title.
        assertEquals(List.of(text(R.string.home), "Sale"), List.of(tabs.get(0).title, tabs.get(4).title));
        assertTrue(tabs.get(4).image.endsWith("shop.png"));

        app.js("editTabAction");
        // The first delete icon is used, and confirming its prompt leaves four tabs on the server.
        app.click("iv_delete_tab");
        assertTrue(app.texts().contains(text(R.string.delete_tab_prompt)));
        app.click("tv_confirm");
        assertEquals(4, site(id).tab.tabs.size());
    }

    @Test
    public void managesTheSitesMenus() throws Exception {
        app = signedIn(email());
        String id = newSite(app, 0);
        app.click("btn_customize").click("tv_change_layout").click("rb_menu_layout").click("toolbar_right");
        app.js("editTabAction");
        tap(app, R.string.add_menu);
        // In the menu layout, the added menu's title field is at index 4, and saving stores it as
        // the fifth tab's title.
        EditText title = app.find("et_menu_title", 4);
        title.requestFocus();
        title.setText("Sale");
        app.click("tv_save");
        assertEquals(SiteCustomizeActivity.class, app.top().getClass());
        assertEquals("Sale", site(id).tab.tabs.get(4).title);

        app.js("editTabAction");
        // As with tabs, deleting a menu asks first, and confirming leaves four.
        app.click("iv_delete_menu");
        assertTrue(app.texts().contains(text(R.string.delete_menu_prompt)));
        app.click("tv_confirm");
        assertEquals(4, site(id).tab.tabs.size());
    }

    @Test
    public void customizesTheTabThemeOfABioShopOnAPaidPlan() throws Exception {
        String email = email();
        app = signedIn(email);
        // Template position 3 gives the bio shop whose tab theme is customized here.
        String id = newSite(app, 3);
        app.click("btn_customize").click("tv_change_layout").click("tv_customize");
        // On the free plan, saving button style row 3 sends the user to purchase, and the stored
        // style stays "fill".
        row(app, "rv_btn_style", 3);
        app.click("toolbar_right");
        assertEquals(PurchaseActivity.class, app.top().getClass());
        assertEquals("fill", site(id).config.theme.get(0).template.button.style);

        // The plan is written on the test server with a fixed expiry, and a new driver launch
        // picks it up on start.
        Plans.set(AppDriver.server().store, email, 1, 1, 4102444800L);
        app.close();
        app = new AppDriver().launch();
        // The detail and editor screens are opened directly with site_type 2. The same style
        // choice is then saved, and the editor returns to the tab edit screen.
        customize(app, id, 2);
        app.js("editTabAction");
        app.click("tv_customize");
        row(app, "rv_btn_style", 3);
        app.click("toolbar_right");
        assertEquals("HomeTabEditActivity", app.top().getClass().getSimpleName());
        assertEquals("backgroundBorder", site(id).config.theme.get(0).template.button.style);
    }

    @Test
    public void menusOfASiteWithSixTabsOfferNoAddRow() throws Exception {
        app = signedIn(email());
        String id = newSite(app, 0);
        // Two tabs are added through the API, so the site starts the menu editor with six.
        for (int i = 0; i < 2; i++) AppDriver.api("POST", "site/{uid}/" + id + "/op/service/tab/", "id=0&title=Sale&type=1");
        app.click("btn_customize").click("tv_change_layout").click("rb_menu_layout").click("toolbar_right");
        app.js("editTabAction");
        assertEquals(6, site(id).tab.tabs.size());
        assertEquals(6, app.rows("rv_menus")); // the six menus, and no add row after them
    }

    @Test
    public void tabThemeScreenComesBackAfterTheSystemEndedTheApp() throws Exception {
        app = signedIn(email());
        newSite(app, 3);
        app.click("btn_customize").click("tv_change_layout").click("tv_customize");
        // The top screen's state is saved into a bundle, and a new activity of the same class and
        // intent is built from it, as when the system rebuilds it after ending the process.
        ActivityController<? extends Activity> shown = app.stack.get(app.stack.size() - 1);
        Bundle state = new Bundle();
        shown.saveInstanceState(state);
        // the process ends in the background; the screen is then made anew from its saved state
        ActivityController<? extends Activity> back = Robolectric.buildActivity(shown.get().getClass(), shown.get().getIntent()).setup(state);
        app.settle();
        // The rebuilt screen must hold exactly two fragments.
        assertEquals(2, ((FragmentActivity) back.get()).getSupportFragmentManager().getFragments().size());
        // This screen was built outside app.stack, so it is paused, stopped and destroyed here.
        back.pause().stop().destroy();
    }
}
