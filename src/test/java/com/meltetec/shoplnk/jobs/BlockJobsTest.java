/*
 * Robolectric tests that drive the real app through AppDriver against its in-process server,
 * checking that the block picker and each block's editor store what a user enters. Each test signs
 * in a fresh account and creates a site through the app's own API client. It deletes the
 * template's sample blocks and opens the site editor the way the detail screen does. It then adds
 * a block through the editor page's script bridge, fills and saves the editor, and reads the site
 * back from the server. The static helpers are shared with the other Block*Test classes and need
 * signedIn first, because api() calls depend on the uid it stores. close() shuts the driver after
 * each test.
 */
package com.meltetec.shoplnk.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.jess.arms.utils.ArmsUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.meltetec.shoplnk.AppDriver;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;
import com.meltetec.shoplnk.mvp.model.entity.LinkDetailModel;
import com.meltetec.shoplnk.mvp.ui.activity.BioPageEditActivity;
import com.meltetec.shoplnk.mvp.ui.activity.FormEditActivity;
import com.meltetec.shoplnk.mvp.ui.activity.HomeProductEditActivity;
import com.meltetec.shoplnk.mvp.ui.activity.ProductListActivity;
import com.meltetec.shoplnk.mvp.ui.activity.SiteCustomizeActivity;
import com.meltetec.shoplnk.mvp.ui.activity.SlideshowListActivity;
import com.meltetec.shoplnk.mvp.ui.activity.SiteDetailActivity;
import com.meltetec.shoplnk.mvp.ui.activity.TextComponentEditActivity;
import com.meltetec.shoplnk.mvp.ui.activity.VideoEditActivity;
import com.tencent.mmkv.MMKV;

import server.Plans;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDisplay;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** The block picker and each content block's editor, opened as the site editor's page opens them. */
@RunWith(RobolectricTestRunner.class)
public class BlockJobsTest {
    /** The block types in the picker's order (assets components.json). */
    static final int COVER = 0, TEXT = 1, IMAGE = 2, GALLERY = 3, VIDEO = 4, SLIDE = 5, PRODUCT = 6, BUTTON = 7, SOCIAL = 8, PROFILE = 9, FORM = 10;
    /**
     * Counts sign-ins within this JVM; paired with System.nanoTime() it keeps every test's email
     * distinct, even when tests share the server.
     */
    private static int accounts;
    /**
     * Set by each test; stays null if signedIn threw first, which is why close() checks it.
     */
    AppDriver app;

    @After
    public void close() {
        if (app != null) app.close();
    }

    // ---- helpers shared by the Block*Test classes

    static AppDriver signedIn() throws Exception {
        // Plan 0, the free plan, which needs no relaunch.
        return signedIn(0);
    }

    /** Signed in on a plan (0 free, 1 personal, 2 business), which the app reads again at its start. */
    static AppDriver signedIn(int plan) throws Exception {
        // The picker ignores a call within 600 ms of the last on its clock, which each test starts anew
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        // The field is private and static, so reflection opens it and setLong takes a null
        // receiver.
        last.setAccessible(true);
        last.setLong(null, 0);
        // The email looks like "block3.<nanos>@example.com" for the third sign-in.
        String email = "block" + (++accounts) + "." + System.nanoTime() + "@example.com";
        AppDriver app = new AppDriver().signedIn(email, "abc12345");
        // A free account is what sign-in already gives, so the driver is returned as it is.
        if (plan == 0) return app;
        // The plan is written into the server's store after sign-in, so launch() restarts the app
        // to read it; otherwise the app would keep the plan it read when signing in.
        Plans.set(AppDriver.server().store, email, 1, plan, 4102444800L);
        return app.launch();
    }

    /**
     * The Retrofit service the app itself uses, taken from its component, so test calls go through
     * the same client and session; callers block on each call with blockingFirst().
     */
    static CommonService api() {
        return ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager().obtainRetrofitService(CommonService.class);
    }

    static String uid() {
        // The uid that sign-in saved in MMKV; every API helper passes it, so these helpers only
        // work after signedIn.
        return MMKV.defaultMMKV().decodeString("uid");
    }

    /** A new site from a template (1 shop, 4 bio) whose sample home blocks the user deleted, opened in the site editor as its detail screen opens it; its id. */
    static String customize(AppDriver app, int theme) {
        // createLink answers with a data map whose "id" entry is the new site's id.
        String id = api().createLink(uid(), theme).blockingFirst().getData().get("id");
        // Removing every template block makes blocks(id).get(0) in the tests the block they just
        // added.
        for (ComponentModel c : blocks(id)) api().deleteContent(uid(), id, c.id).blockingFirst();
        customize(app, id, theme);
        return id;
    }

    static void customize(AppDriver app, String id, int theme) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SiteDetailActivity.class);
        i.putExtra("link_id", id);
        // Themes above 3 open as site type 2, others as 1; for example theme 4 (bio) sends 2 and
        // theme 1 (shop) sends 1.
        i.putExtra("site_type", theme > 3 ? 2 : 1);
        // The detail screen's customize button is what opens the site editor, so the editor starts
        // with the intent it normally gets.
        app.start(i).click("btn_customize");
    }

    static LinkDetailModel site(String id) {
        // Fetched fresh on each call, so assertions see what the server stored after a save.
        return api().getLinkDetail(uid(), id).blockingFirst().getData();
    }

    static List<ComponentModel> blocks(String id) {
        // Only home blocks; bio tabs are read through site(id).tab.tabs instead.
        return site(id).contents;
    }

    /** What the editor page's script reaches as "callAndroid". */
    @SuppressWarnings("unchecked")
    static <T> T js(AppDriver app) {
        // Finds the web view in the top activity's window and returns the object bound to that
        // name; the cast is unchecked, so a wrong target type fails only where the caller assigns
        // it.
        return (T) shadowOf(AppDriver.web(app.top().getWindow().getDecorView())).getJavascriptInterface("callAndroid");
    }

    /** From the site editor: the page's "add content", then a type and its first style (form: its first kind). */
    static void addBlock(AppDriver app, int type) {
        // The page's own "add content" call; settle() lets the picker open before a type is looked
        // for.
        SiteCustomizeActivity.AndroidInterface page = js(app);
        page.addContentAction();
        app.settle();
        pickType(app, type);
    }

    static void pickType(AppDriver app, int type) {
        RecyclerView types = app.find("rv_types");
        // Waits until the adapter has a row at index type; for example FORM (10) needs 11 rows.
        until(app, () -> types.getAdapter().getItemCount() > type);
        // Scrolling binds the wanted row, so it has a view to find.
        types.scrollToPosition(type);
        app.settle();
        // Walks the tv_type views in order and maps each one to its adapter position by climbing
        // to the RecyclerView's direct child, since on-screen index and adapter position can
        // differ after scrolling.
        for (int i = 0; ; i++) {
            View row = app.find("tv_type", i);
            while (row.getParent() != types) row = (View) row.getParent();
            if (types.getChildAdapterPosition(row) == type) {
                // Only types after the first are tapped; for COVER the picker is used as it
                // opened.
                if (type > 0) app.click("tv_type", i);
                break;
            }
        }
        // Forms show snapshots of their kinds and other types show style images; the first such
        // view is the first style.
        app.click(type == FORM ? "iv_form_snapshot" : "iv_style");
    }

    /** Saves the editor on top and waits for it to close (uploads and saves run off the main thread). */
    static void save(AppDriver app) {
        // Kept so the wait below can tell when the editor has gone.
        Activity editor = app.top();
        app.click("toolbar_right");
        // The wait is bounded and does not fail on its own; a later assertion reports an editor
        // that never closed.
        until(app, () -> app.top() != editor);
    }

    /** Waits for the index-th view with that id to show (a list loading from the server). */
    static void shown(AppDriver app, String id, int index) {
        // app.find throws an AssertionError while the view is missing, which counts here as not
        // shown yet.
        until(app, () -> {
            try {
                return app.find(id, index) != null;
            } catch (AssertionError notYet) {
                return false;
            }
        });
    }

    /** Lets the app run until the condition holds (or a while has passed). */
    static void until(AppDriver app, BooleanSupplier done) {
        // At most 30 settle() calls, and none when the condition already holds; after the last one
        // it returns without failing.
        for (int i = 0; i < 30 && !done.getAsBoolean(); i++) app.settle();
    }

    /** Taps the shown text of that string (a menu item without an id). */
    static void tap(AppDriver app, int string) {
        // Resolved from the top activity's resources, so it matches the language the screen shows.
        String t = app.top().getString(string);
        List<View> windows = app.windows();
        // Searches windows from the end of the list, so a popup or dialog listed after the
        // activity is checked first.
        for (int i = windows.size() - 1; i >= 0; i--) {
            View v = withText(windows.get(i), t);
            if (v != null) {
                v.performClick();
                app.settle();
                return;
            }
        }
        throw new AssertionError("no " + t + " on screen\n" + app.describe());
    }

    private static View withText(View v, String t) {
        // Only visible TextViews match, compared by characters; the search is depth-first and
        // returns the first match in child order.
        if (v instanceof TextView && v.isShown() && t.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View w = withText(((ViewGroup) v).getChildAt(i), t);
            if (w != null) return w;
        }
        return null;
    }

    /** Opens the drop-down list of that field and taps its row at that position. */
    static void choose(AppDriver app, String field, int position) {
        // showDropDown opens the list in a popup window of its own.
        app.<AutoCompleteTextView>find(field).showDropDown();
        app.settle();
        // The popup is taken as the last window; get() throws if it holds no ListView.
        ListView rows = (ListView) PageJobsTest.all(app.windows().get(app.windows().size() - 1)).stream().filter(v -> v instanceof ListView).findFirst().get();
        // getChildAt counts visible rows, so it matches the position only while the list is not
        // scrolled, as a freshly opened drop-down is.
        rows.performItemClick(rows.getChildAt(position), position, rows.getItemIdAtPosition(position));
        app.settle();
    }

    /** The album picker (on top) returns these many new pictures, as it hands them to its caller. */
    static void pick(AppDriver app, int count) throws Exception {
        // Fails early, with the screen described, if the album picker is not on top.
        assertTrue(app.describe(), app.top().getClass().getName().startsWith("com.luck.picture"));
        ArrayList<LocalMedia> list = new ArrayList<>();
        for (int n = 0; n < count; n++) {
            // A name from nanoTime keeps each picture a separate file, so several picks never
            // overwrite one another.
            File f = new File(app.top().getCacheDir(), "pick" + System.nanoTime() + ".png");
            // A real 64x36 red PNG is written, so the upload path has a readable image file.
            Bitmap b = Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888);
            b.eraseColor(Color.RED);
            try (FileOutputStream o = new FileOutputStream(f)) {
                b.compress(Bitmap.CompressFormat.PNG, 100, o);
            }
            LocalMedia m = new LocalMedia();
            m.setPath(f.getPath());
            m.setMimeType("image/png");
            list.add(m);
        }
        // The picker returns either through a listener set in its shared config or through a
        // result intent; both are covered, so it does not matter which one the caller used.
        SelectorConfig config = SelectorProviders.getInstance().getSelectorConfig();
        if (config.onResultCallListener != null) config.onResultCallListener.onResult(list);
        else app.top().setResult(Activity.RESULT_OK, PictureSelector.putIntentResult(list));
        // Finishing the picker is what delivers a result intent to its caller.
        app.top().finish();
        app.settle();
    }

    /** Taps the row at that position of a list. */
    static void row(AppDriver app, String list, int position) {
        RecyclerView rv = app.find(list);
        // Waits until the list holds the position, for example 4 rows before tapping row 3.
        until(app, () -> rv.getAdapter().getItemCount() > position);
        rv.scrollToPosition(position);
        // Gives the scroll time to lay out; if the holder is still unbound, the next line throws a
        // NullPointerException.
        app.idle(100);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        app.settle();
    }

    /** A finger taps the row at that position (for lists that watch touches rather than clicks). */
    static void touch(AppDriver app, String list, int position) {
        RecyclerView rv = app.find(list);
        rv.scrollToPosition(position);
        app.idle(100);
        View v = rv.findViewHolderForAdapterPosition(position).itemView;
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // The centre in window coordinates, which the root view expects; a row at (0, 200) sized
        // 720x100 is tapped at (360, 250).
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Down and up share one down time and are 50 ms apart, making one short tap.
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        app.settle();
    }

    /** The soft keyboard opens over the window and closes again (an editor checks its input then). */
    static void keyboardOpensAndCloses(AppDriver app) {
        View decor = app.top().getWindow().getDecorView();
        Display display = ShadowDisplay.getDefaultDisplay();
        // The display first shrinks to half its height and then returns, for example 1280 to 640
        // to 1280; a global-layout pass after each step lets a listener that compares heights see
        // the keyboard open and then close.
        for (int height : new int[]{display.getHeight() / 2, display.getHeight()}) {
            shadowOf(display).setHeight(height);
            decor.getViewTreeObserver().dispatchOnGlobalLayout();
        }
        app.settle();
    }

    /** A product in the user's library, made through the app's API client. */
    static ContentModel product(String title) {
        // The product has one image path and a fixed price; only its title differs between calls.
        return api().addProduct(uid(), Utils.createRequestBody(json(Map.of("title", title, "price", "9.50", "imgs", List.of("art/8d6e63/400x400/p.png"))))).blockingFirst().getData();
    }

    static String json(Object o) {
        return GsonUtils.toJson(o);
    }

    // ---- the jobs

    @Test
    public void pickerOpensTheChosenTypesEditorWithItsStyle() throws Exception {
        app = signedIn();
        customize(app, 1);
        addBlock(app, TEXT);
        assertEquals(TextComponentEditActivity.class, app.top().getClass());
        // The first text style is passed to the editor as a ComponentModel whose subtype names it.
        assertEquals("cmpt-txt-title1", ((ComponentModel) app.top().getIntent().getParcelableExtra("data")).subtype);
    }

    @Test
    public void textBlockIsAddedToTheSite() throws Exception {
        app = signedIn();
        String site = customize(app, 1);
        addBlock(app, TEXT);
        app.type("et_title", "Opening hours").click("rb_align_center");
        save(app);
        // A saved new block returns to the site editor.
        assertEquals(SiteCustomizeActivity.class, app.top().getClass());
        ComponentModel text = blocks(site).get(0);
        assertEquals("Opening hours", text.title);
        // The chosen alignment is kept inside the block's text, not in a field of its own.
        assertTrue(text.text, text.text.contains("center"));
    }

    @Test
    public void coverBlockUploadsThePictureAndSavesItsTexts() throws Exception {
        app = signedIn();
        String site = customize(app, 1);
        addBlock(app, COVER);
        app.click("iv_mask");
        tap(app, R.string.choose_from_album);
        // One album picture becomes the cover's image.
        pick(app, 1);
        app.type("et_title", "Summer sale");
        // Spinner row 0 is the URL link, stored as link_type 1.
        choose(app, "spinner", 0);
        app.type("et_link", "https://example.com/sale");
        save(app);
        ComponentModel cover = blocks(site).get(0);
        // Cover blocks are stored with type 1.
        assertEquals(1, cover.type);
        assertEquals("Summer sale", cover.subs.get(0).title);
        assertEquals(1, cover.subs.get(0).link_type);
        assertEquals("https://example.com/sale", cover.subs.get(0).link);
        // A "u/" prefix shows the server's stored upload path, not the local file path.
        assertTrue(cover.subs.get(0).image, cover.subs.get(0).image.startsWith("u/"));
    }

    @Test
    public void coverBlockLinksNoPageOnceItIsDisconnected() throws Exception {
        app = signedIn();
        String site = customize(app, 1);
        addBlock(app, COVER);
        app.click("iv_mask");
        tap(app, R.string.choose_from_album);
        pick(app, 1);
        // Spinner row 1 links a page; btn_select opens the page list, and toolbar_right confirms
        // the chosen page.
        choose(app, "spinner", 1);
        app.click("btn_select");
        row(app, "rv_pages", 0);
        app.click("toolbar_right");
        save(app);
        // A page link is stored as link_type 2.
        assertEquals(2, blocks(site).get(0).subs.get(0).link_type);
        // Reopens the saved block through the page bridge with its id, position 0 and type 1.
        app.js("editContentAction", blocks(site).get(0).id, 0, 1);
        app.click("iv_disconnect_page");
        save(app);
        // After disconnecting, the saved link is empty rather than keeping the old page.
        assertEquals("", blocks(site).get(0).subs.get(0).link);
    }

    @Test
    public void imageBlockUploadsThePictureWithItsLink() throws Exception {
        app = signedIn();
        String site = customize(app, 1);
        addBlock(app, IMAGE);
        app.click("iv_image");
        pick(app, 1);
        app.type("et_link_url", "https://example.com/menu");
        save(app);
        ComponentModel image = blocks(site).get(0);
        // Image blocks are stored with type 4, the same type the gallery test sees.
        assertEquals(4, image.type);
        assertTrue(json(image), image.subs.get(0).image.startsWith("u/"));
        assertEquals("https://example.com/menu", image.subs.get(0).link);
    }

    @Test
    public void imageBlockKeepsNoPageLinkOnceThePageIsDisconnected() throws Exception {
        app = signedIn();
        String site = customize(app, 1);
        // A page is made through the API first, so the page list has a row to choose.
        api().createPage(uid(), "Menu", 2).blockingFirst();
        addBlock(app, IMAGE);
        app.click("iv_image");
        pick(app, 1);
        choose(app, "spinner", 1);
        app.click("btn_select");
        row(app, "rv_pages", 0);
        app.click("toolbar_right");
        // The editor shows the chosen page's title before it is disconnected.
        assertEquals("Menu", app.text("tv_page_title"));
        app.click("iv_disconnect_page");
        save(app);
        assertEquals("", blocks(site).get(0).subs.get(0).link);
    }

    @Test
    public void profileBlockSavesItsTitleAndDescription() throws Exception {
        app = signedIn();
        String site = customize(app, 1);
        addBlock(app, PROFILE);
        app.type("et_title", "<b>Ann</b> Baker");
        save(app);
        // The tags typed into the title are gone from what is stored.
        assertEquals("Ann Baker", blocks(site).get(0).title);
    }

    @Test
    public void buttonBlockTakesANewButtonThenOneFromHistory() throws Exception {
        app = signedIn();
        String site = customize(app, 1);
        addBlock(app, BUTTON);
        app.type("et_btn_txt", "Order now").type("et_link_url", "https://example.com/order");
        save(app);
        // Saving a new button returns to the button list, not to the site editor.
        assertEquals(BioPageEditActivity.class, app.top().getClass());
        assertTrue(app.texts().contains("Order now"));
        app.click("card_add_button");
        // History offers the button just made; row 0 is taken as a second button.
        tap(app, R.string.choose_from_history);
        row(app, "rv_buttons", 0);
        save(app);
        // The list shows both buttons, and the server stores both as subs.
        assertEquals(2, app.rows("rv_btns"));
        List<ContentModel> buttons = blocks(site).get(0).subs;
        assertEquals(2, buttons.size());
        assertEquals("https://example.com/order", buttons.get(1).link);
    }

    @Test
    public void buttonThemeIsAppliedOnAPaidPlan() throws Exception {
        // Plan 1 (personal), since this test expects the theme to be applied on a paid plan.
        app = signedIn(1);
        String site = customize(app, 1);
        addBlock(app, BUTTON);
        app.type("et_btn_txt", "Order now");
        save(app);
        // iv_custom opens the theme screen, where row 1 is a style other than the first.
        app.click("iv_custom");
        row(app, "rv_btn_style", 1);
        save(app);
        assertEquals(BioPageEditActivity.class, app.top().getClass());
        // kept in the block's text, where the theme screen and the editor pages read it
        String text = blocks(site).get(0).text;
        // The theme is stored as JSON inside the block's text, under "template", with its style
        // name.
        assertTrue(json(blocks(site).get(0)), text != null && text.contains("\"template\":{") && text.contains("\"style\":\"backgroundColorRadius\""));
        // the next block's theme screen doesn't start from (and apply) the first block's theme
        app.back();
        addBlock(app, BUTTON);
        app.type("et_btn_txt", "Call us");
        save(app);
        // The second block's theme screen is confirmed without choosing anything.
        app.click("iv_custom").click("toolbar_right");
        text = blocks(site).get(1).text;
        // Confirming without a choice leaves no template, so the first block's theme did not carry
        // over.
        assertTrue(json(blocks(site).get(1)), text == null || !text.contains("\"template\""));
    }

    @Test
    public void socialBlockTakesAnIconFromTheLibraryWithItsLink() throws Exception {
        app = signedIn();
        String site = customize(app, 1);
        addBlock(app, SOCIAL);
        app.click("tv");
        // The tapped field offers a menu; the icon library's row 0 supplies the icon.
        tap(app, R.string.choose_from_icon_library);
        row(app, "rv_icons", 0);
        app.type("et_url", "https://www.facebook.com/annbakes");
        save(app);
        ComponentModel social = blocks(site).get(0);
        // Social blocks are stored with type 2.
        assertEquals(2, social.type);
        assertEquals("https://www.facebook.com/annbakes", social.subs.get(0).link);
    }

    @Test
    public void slideshowBlockTakesAPictureSlideAndListsIt() throws Exception {
        app = signedIn();
        String site = customize(app, 1);
        addBlock(app, SLIDE);
        app.click("iv_slide_image");
        tap(app, R.string.choose_from_album);
        pick(app, 1);
        app.type("et_link", "https://example.com/new");
        save(app);
        assertEquals(SlideshowListActivity.class, app.top().getClass());
        // The list has one row besides the slides, so two rows mean one slide.
        assertEquals(1, app.rows("rv_images") - 1);
        ComponentModel slides = blocks(site).get(0);
        // Slideshow blocks are stored with type 7.
        assertEquals(7, slides.type);
        assertEquals("https://example.com/new", slides.subs.get(0).link);
    }

    @Test
    public void slideshowBlockTakesAVideoSlideWithItsLink() throws Exception {
        app = signedIn();
        String site = customize(app, 1);
        addBlock(app, SLIDE);
        // The video radio button switches the slide from a picture to a video link.
        app.click("rb_video").type("et_video_url", "https://vimeo.com/76979871");
        save(app);
        assertEquals("https://vimeo.com/76979871", blocks(site).get(0).subs.get(0).link);
    }

    @Test
    public void formBlockSavesTheTextsEditedInItsPage() throws Exception {
        app = signedIn();
        String site = customize(app, 1);
        addBlock(app, FORM);
        FormEditActivity.AndroidInterface page = js(app);
        // Each entry joins a field name and its text with "wl:;"; the call opens that field's edit
        // popup.
        page.editTextAction("input", new String[]{"titlewl:;Join our mailing list"});
        app.settle();
        // btn_save closes the popup, and save() then saves the editor.
        app.type("et_placeholder", "Get our news").click("btn_save");
        save(app);
        ComponentModel form = blocks(site).get(0);
        // Form blocks are stored with type 9.
        assertEquals(9, form.type);
        assertTrue(form.subs.get(0).text, form.subs.get(0).text.contains("Get our news"));
    }

    @Test
    public void formChoicePopupOpensWithAnEmptyChoice() throws Exception {
        app = signedIn();
        customize(app, 1);
        addBlock(app, FORM);
        FormEditActivity.AndroidInterface page = js(app);
        // The choices are services-0 with empty text and services-1 with "Dry".
        page.editTextAction("service", new String[]{"servicewl:;Service", "services-0wl:;", "services-1wl:;Dry"});
        app.settle();
        assertEquals("", app.text("et_choice1"));
        // An empty first choice still fills et_choice1, so the second lands in et_choice2 and the
        // order is kept.
        assertEquals("Dry", app.text("et_choice2"));
    }

    @Test
    public void videoBlockTakesAVimeoLink() throws Exception {
        app = signedIn();
        String site = customize(app, 1);
        addBlock(app, VIDEO);
        app.type("et_video_url", "https://vimeo.com/76979871");
        // The editor checks the typed link when the keyboard closes.
        keyboardOpensAndCloses(app);
        save(app);
        ComponentModel video = blocks(site).get(0);
        // Video blocks are stored with type 3, with the platform read from the link.
        assertEquals(3, video.type);
        assertEquals("https://vimeo.com/76979871", video.subs.get(0).link);
        assertEquals("vimeo", video.subs.get(0).platform);
    }

    @Test
    public void videoBlockTakesAYouTubeLinkWithItsThumbnail() throws Exception {
        app = signedIn();
        String site = customize(app, 1);
        addBlock(app, VIDEO);
        app.type("et_video_url", "https://youtu.be/dQw4w9WgXcQ");
        keyboardOpensAndCloses(app);
        // The private mImage field is read by reflection, because nothing on screen shows when the
        // thumbnail is ready.
        Field image = VideoEditActivity.class.getDeclaredField("mImage");
        image.setAccessible(true);
        Activity editor = app.top();
        until(app, () -> {
            try {
                return image.get(editor) != null; // the thumbnail is downloaded and uploaded off the main thread
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        save(app);
        ContentModel video = blocks(site).get(0).subs.get(0);
        assertEquals("youtube", video.platform);
        assertTrue(json(video), video.image.startsWith("u/"));
    }

    @Test
    public void videoBlockSwitchedToATwitchLinkDropsTheOldThumbnail() throws Exception {
        app = signedIn();
        // The site is set up through the API so that a YouTube block with an old thumbnail exists
        // before the editor opens.
        String site = api().createLink(uid(), 1).blockingFirst().getData().get("id");
        for (ComponentModel c : blocks(site)) api().deleteContent(uid(), site, c.id).blockingFirst();
        String url = "https://youtu.be/dQw4w9WgXcQ";
        // The block is stored with "u/old.png" as its thumbnail and the YouTube link as its URL.
        api().createOrUpdateVideoComponent(uid(), site, 0, 0, 3, "cmpt-vdo-video", "", "", "u/old.png", url, "youtube", url, "left").blockingFirst();
        customize(app, site, 1);
        // Reopens that block (position 0, type 3) and replaces its link with a Twitch one.
        app.js("editContentAction", blocks(site).get(0).id, 0, 3).type("et_video_url", "https://www.twitch.tv/videos/1234567");
        keyboardOpensAndCloses(app);
        save(app);
        // The old YouTube thumbnail is cleared rather than kept for the Twitch link.
        assertEquals("", blocks(site).get(0).subs.get(0).image);
    }

    @Test
    public void galleryBlockTakesPicturesFromTheAlbum() throws Exception {
        app = signedIn();
        String site = customize(app, 1);
        addBlock(app, GALLERY);
        // The gallery's first row listens for touches; its menu's row 3 opens the album.
        touch(app, "rv_galleries", 0);
        row(app, "rv_type", 3);
        pick(app, 2);
        // Two pictures plus one extra row make 3 rows.
        until(app, () -> app.rows("rv_galleries") == 3);
        save(app);
        ComponentModel gallery = blocks(site).get(0);
        assertEquals(4, gallery.type);
        assertEquals(2, gallery.subs.size());
        // Gallery blocks are stored with type 4 and keep each picture as a sub with an uploaded
        // path.
        assertTrue(json(gallery), gallery.subs.get(1).image.startsWith("u/"));

        SiteCustomizeActivity.AndroidInterface page = js(app);
        // This bridge call takes strings: the block id, position "0" and type "4".
        page.editContentAction(String.valueOf(gallery.id), "0", "4");
        app.settle();
        // With two pictures, the extra row sits at position 2.
        touch(app, "rv_galleries", 2);
        row(app, "rv_type", 3);
        pick(app, 1);
        // One more picture brings the list to 4 rows and the block to 3 subs.
        until(app, () -> app.rows("rv_galleries") == 4);
        save(app);
        gallery = blocks(site).get(0);
        assertEquals(3, gallery.subs.size());
        assertTrue(json(gallery), gallery.subs.get(2).image.startsWith("u/"));
    }

    @Test
    public void productBlockShowsTheProductChosenFromTheLibrary() throws Exception {
        app = signedIn();
        product("Mug");
        product("Teapot");
        String site = customize(app, 1);
        addBlock(app, PRODUCT);
        // The library loads from the server; row 1 is Mug, the first product made.
        shown(app, "iv_select_flag", 1);
        app.click("iv_select_flag", 1);
        save(app);
        assertEquals(SiteCustomizeActivity.class, app.top().getClass());
        ComponentModel block = blocks(site).get(0);
        assertEquals(6, block.type);
        assertEquals("Mug", block.subs.get(0).title);

        // the list style (the fourth): Done with none ticked is refused, then it takes both
        addBlock(app, PRODUCT);
        // back() leaves the product library for the style picker, where the fourth style is chosen
        // and confirmed with no product ticked.
        app.back().click("iv_style", 3).click("toolbar_right");
        // The refusal shows as a toast, and the library stays open.
        assertEquals(app.top().getString(R.string.select_none_product_hint), AppDriver.toast());
        app.click("iv_select_flag", 0).click("iv_select_flag", 1);
        save(app);
        ComponentModel list = blocks(site).get(1);
        // The fourth product style is stored under this subtype.
        assertEquals("cmpt-prod-listImageTitlePrice", list.subtype);
        assertEquals(2, list.subs.size());
        // Opening a list-style product block at position 1 shows its product list rather than the
        // style picker.
        app.js("editContentAction", list.id, 1, 6);
        assertEquals(ProductListActivity.class, app.top().getClass());
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Teapot", "Mug")));
        // Deleting row 0 (Teapot) and confirming saves at once, with no save() step.
        app.click("iv_delete", 0).click("tv_confirm");
        assertEquals("Mug", blocks(site).get(1).subs.get(0).title);
        assertEquals(1, blocks(site).get(1).subs.size());
    }

    @Test
    public void bioShopTabOfProductsIsAddedWithTheChosenProducts() throws Exception {
        app = signedIn();
        product("Mug");
        String site = customize(app, 4);
        // tv_change_layout opens the bio's tab layout; tv offers tab types, where row 1 is
        // products.
        app.click("tv_change_layout").click("tv");
        row(app, "rv_type", 1);
        assertEquals(HomeProductEditActivity.class, app.top().getClass());
        // fab_add opens the product library, whose save returns to the tab editor with one product
        // row.
        app.click("fab_add");
        shown(app, "iv_select_flag", 0);
        app.click("iv_select_flag");
        save(app);
        assertEquals(1, app.rows("rv_products"));
        // The second save stores the tab itself.
        save(app);
        List<ComponentModel> tabs = site(site).tab.tabs;
        // The new tab is the last one, and it holds products as type 6.
        ComponentModel tab = tabs.get(tabs.size() - 1);
        assertEquals(6, tab.type);
        assertEquals("Mug", tab.subs.get(0).title);
        // The tab's title shows on the layout screen.
        assertTrue(app.texts().toString(), app.texts().contains("Products"));
    }

    @Test
    public void bioShopTabsOfBioLinkAboutAndContactShowTheirNewPages() throws Exception {
        // Plan 1, because the button tab applies a theme.
        app = signedIn(1);
        String site = customize(app, 4);
        app.click("tv_change_layout");
        // Tab-type rows 0, 4 and 5 make tabs whose pages are types 5, 8 and 10.
        for (int type : new int[]{0, 4, 5}) {
            app.click("tv");
            row(app, "rv_type", type);
            // Only the button tab gets a button and a theme before it is left.
            if (type == 0) {
                app.click("card_add_button");
                tap(app, R.string.add_new_button);
                app.type("et_btn_txt", "Shop").type("et_link_url", "https://example.com/shop");
                save(app);
                assertEquals(1, app.rows("rv_btns"));
                app.click("iv_custom");
                row(app, "rv_btn_style", 1);
                save(app);
                assertEquals(BioPageEditActivity.class, app.top().getClass());
            }
            // back() leaves each tab's editor for the layout screen.
            app.back();
        }
        List<ComponentModel> tabs = site(site).tab.tabs;
        // The template's three tabs plus the three added make six, the added ones at 3 to 5.
        assertEquals(6, tabs.size());
        for (int i = 0; i < 3; i++) {
            assertEquals(new int[]{5, 8, 10}[i], tabs.get(3 + i).page.type);
            assertTrue(app.texts().toString(), app.texts().contains(tabs.get(3 + i).title));
        }
        // Leaves the layout screen and reopens tab 3 through the page bridge.
        app.back().js("editTabCtxAction", tabs.get(3).id, 3, 5);
        assertEquals(BioPageEditActivity.class, app.top().getClass());
        // The buttons load from the server, so the wait comes before the row count.
        shown(app, "tv_button_text", 0);
        assertEquals(1, app.rows("rv_btns"));
        assertEquals("Shop", app.text("tv_button_text"));
        // the reopened tab hands its page, with the style kept in its text, to the customize screen
        app.click("iv_custom");
        // The theme screen gets the tab's page as its "page" extra.
        ComponentModel page = app.top().getIntent().getParcelableExtra("page");
        assertTrue(String.valueOf(page), page != null && page.text.contains("\"style\":\"backgroundColorRadius\""));
    }

    @Test
    public void bioShopTabOfVideosHoldsTheVideosAddedThere() throws Exception {
        app = signedIn();
        String site = customize(app, 4);
        app.click("tv_change_layout").click("tv");
        // Tab-type row 2 makes a videos tab; each tv tap there opens a video editor.
        row(app, "rv_type", 2);
        for (String url : new String[]{"https://vimeo.com/76979871", "https://vimeo.com/22439234"}) {
            app.click("tv").type("et_video_url", url);
            keyboardOpensAndCloses(app);
            save(app);
        }
        // The last save stores the tab after its two videos.
        save(app);
        LinkDetailModel detail = site(site);
        ComponentModel tab = detail.tab.tabs.get(detail.tab.tabs.size() - 1);
        assertEquals(2, tab.subs.size());
        // The videos belong to the tab, not to the home blocks.
        assertTrue(json(detail), detail.contents.isEmpty());
        // The public page, fetched with the tab's id as p, lists both video links.
        String page = AppDriver.http("GET", "/" + detail.basic.link + "?p=" + tab.id, null);
        assertTrue(page, page.contains("https://vimeo.com/76979871") && page.contains("https://vimeo.com/22439234"));
    }
}
