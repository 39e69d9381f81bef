/*
 * Drives the block editors of a running app under Robolectric and checks, against the blocks the
 * backend stores, what each editor refuses to save, how many items a plan allows, whether a save
 * creates or updates, where a block lands and what order survives a drag. Every test signs in,
 * most open site customization with customize, add a block by type with addBlock, act by view id,
 * and read the result back through blocks or api. The type constants and helpers are shared
 * statically from BlockJobsTest. The driver a test creates is kept in app so that close can shut
 * it after the test.
 */
package com.meltetec.shoplnk.jobs;

import static com.meltetec.shoplnk.jobs.BlockJobsTest.BUTTON;
import static com.meltetec.shoplnk.jobs.BlockJobsTest.COVER;
import static com.meltetec.shoplnk.jobs.BlockJobsTest.FORM;
import static com.meltetec.shoplnk.jobs.BlockJobsTest.GALLERY;
import static com.meltetec.shoplnk.jobs.BlockJobsTest.IMAGE;
import static com.meltetec.shoplnk.jobs.BlockJobsTest.PRODUCT;
import static com.meltetec.shoplnk.jobs.BlockJobsTest.PROFILE;
import static com.meltetec.shoplnk.jobs.BlockJobsTest.SLIDE;
import static com.meltetec.shoplnk.jobs.BlockJobsTest.SOCIAL;
import static com.meltetec.shoplnk.jobs.BlockJobsTest.TEXT;
import static com.meltetec.shoplnk.jobs.BlockJobsTest.VIDEO;
import static com.meltetec.shoplnk.jobs.BlockJobsTest.addBlock;
import static com.meltetec.shoplnk.jobs.BlockJobsTest.api;
import static com.meltetec.shoplnk.jobs.BlockJobsTest.blocks;
import static com.meltetec.shoplnk.jobs.BlockJobsTest.customize;
import static com.meltetec.shoplnk.jobs.BlockJobsTest.js;
import static com.meltetec.shoplnk.jobs.BlockJobsTest.keyboardOpensAndCloses;
import static com.meltetec.shoplnk.jobs.BlockJobsTest.pick;
import static com.meltetec.shoplnk.jobs.BlockJobsTest.pickType;
import static com.meltetec.shoplnk.jobs.BlockJobsTest.row;
import static com.meltetec.shoplnk.jobs.BlockJobsTest.save;
import static com.meltetec.shoplnk.jobs.BlockJobsTest.shown;
import static com.meltetec.shoplnk.jobs.BlockJobsTest.signedIn;
import static com.meltetec.shoplnk.jobs.BlockJobsTest.tap;
import static com.meltetec.shoplnk.jobs.BlockJobsTest.touch;
import static com.meltetec.shoplnk.jobs.BlockJobsTest.uid;
import static com.meltetec.shoplnk.jobs.BlockJobsTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;


import com.luck.picture.lib.config.SelectorProviders;
import com.meltetec.shoplnk.AppDriver;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;
import com.meltetec.shoplnk.mvp.ui.activity.BioButtonEditActivity;
import com.meltetec.shoplnk.mvp.ui.activity.FormEditActivity;
import com.meltetec.shoplnk.mvp.ui.activity.ManageChoicesActivity;
import com.meltetec.shoplnk.mvp.ui.activity.PageDetailActivity;
import com.meltetec.shoplnk.mvp.ui.activity.PageTemplateListActivity;
import com.meltetec.shoplnk.mvp.ui.activity.SiteCustomizeActivity;
import com.meltetec.shoplnk.mvp.ui.activity.SlideshowListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The rules the block editors rest on: input checks, counts per plan, create or update, site or page, order, refresh events. */
@RunWith(RobolectricTestRunner.class)
public class BlockRulesTest {
    /**
     * Holds the driver each test creates. It stays null if signing in throws before the
     * assignment.
     */
    AppDriver app;

    @After
    public void close() {
        // The null check keeps a failure in signedIn from being hidden behind a second exception
        // raised here.
        if (app != null) app.close();
    }

    /** Saving the editor on top is refused with that hint; the editor stays, and is left. */
    private void refused(int hint) {
        // The editor's class is read before the click, so the check after it can prove the refused
        // save neither opened nor closed a screen.
        Class<?> editor = app.top().getClass();
        // Clearing earlier toasts means the toast read below is the one raised by this save and
        // not one left from a previous step.
        ShadowToast.reset();
        app.click("toolbar_right");
        assertEquals(app.top().getString(hint), AppDriver.toast());
        assertEquals(editor, app.top().getClass());
        // Leaving the editor returns to the screen under it, where the caller's next step starts.
        app.back();
    }

    /**
     * find must return a TextView for this id, or the cast throws.
     */
    private String text(String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    @Test
    public void eachTextStyleAsksForItsOwnFields() throws Exception {
        app = signedIn();
        String site = customize(app, 1);
        addBlock(app, TEXT);
        // The default style refuses an empty save with the title hint. Rows 4, 5 and 7 of
        // rv_styles switch to styles that ask instead for a description, for both title and
        // description, or for any one field.
        refused(R.string.enter_title_hint);
        row(app, "rv_styles", 4);
        refused(R.string.enter_desc_hint);
        row(app, "rv_styles", 5);
        refused(R.string.enter_title_desc);
        row(app, "rv_styles", 7);
        refused(R.string.text_component_all_empty_hint);
        // None of the refused saves reached the server, so the site still has no block.
        assertTrue(blocks(site).isEmpty());
        row(app, "rv_styles", 7);
        // Only the description is filled, which is enough for style 7, the style that wanted any
        // one field.
        app.type("et_desc", "Fresh bread daily");
        save(app);
        assertEquals("Fresh bread daily", blocks(site).get(0).desc);
    }

    @Test
    public void editorsRefuseAMissingPictureTextOrChoice() throws Exception {
        app = signedIn();
        // A product exists, so the product editor's refusal below comes from nothing being
        // selected and not from an empty catalogue.
        BlockJobsTest.product("Mug");
        String site = customize(app, 1);
        addBlock(app, COVER);
        refused(R.string.upload_cover_picture);
        pickType(app, IMAGE);
        refused(R.string.upload_image_first);
        pickType(app, PROFILE);
        refused(R.string.enter_title_desc);
        pickType(app, BUTTON);
        refused(R.string.button_text_empty_hint);
        pickType(app, SOCIAL);
        // An icon is chosen from the library and the address is cleared, so the only field the
        // social editor can fail on is the URL.
        app.click("tv");
        tap(app, R.string.choose_from_icon_library);
        row(app, "rv_icons", 0);
        app.type("et_url", "");
        refused(R.string.social_url_empty_hint);
        pickType(app, PRODUCT);
        refused(R.string.select_none_product_hint);
        // All six refusals left the site with no block.
        assertTrue(blocks(site).isEmpty());
    }

    @Test
    public void linksAndVideoAddressesAreChecked() throws Exception {
        app = signedIn();
        String site = customize(app, 1);
        addBlock(app, BUTTON);
        // The button text is filled, so the only failing field is the link, whose host is under
        // the reserved .invalid top-level domain.
        app.type("et_btn_txt", "Shop").type("et_link_url", "https://invalid.invalid/shop");
        refused(R.string.link_url_invalid_hint);
        pickType(app, SLIDE);
        app.type("et_link", "https://invalid.invalid/sale");
        refused(R.string.link_url_invalid_hint);
        pickType(app, VIDEO);
        // A direct file address is entered. The editor checks it when the keyboard closes, so the
        // unsupported toast shows before any save and is raised again on save.
        app.type("et_video_url", "https://example.com/film.mp4");
        ShadowToast.reset();
        keyboardOpensAndCloses(app);
        assertEquals(app.top().getString(R.string.video_url_not_supported), AppDriver.toast());
        refused(R.string.video_url_not_supported);
        assertTrue(blocks(site).isEmpty());
    }

    @Test
    public void aFreePlanPicksEightGalleryPicturesLessThoseAdded() throws Exception {
        app = signedIn();
        customize(app, 1);
        addBlock(app, GALLERY);
        // Touching the first gallery row and choosing row 3 of rv_type opens the picture selector,
        // whose maximum is read from the library's shared selector config.
        touch(app, "rv_galleries", 0);
        row(app, "rv_type", 3);
        // On a free plan the first pick may take eight pictures.
        assertEquals(8, SelectorProviders.getInstance().getSelectorConfig().maxSelectNum);
        pick(app, 2);
        // Picking two pictures takes the gallery list from one row to three. The next pick, from
        // the last row, is then capped at 8 - 2 = 6.
        until(app, () -> app.rows("rv_galleries") == 3);
        touch(app, "rv_galleries", 2);
        row(app, "rv_type", 3);
        assertEquals(6, SelectorProviders.getInstance().getSelectorConfig().maxSelectNum);
    }

    @Test
    public void slidesStopAtTwoOnAFreePlanAndKeepTheDraggedOrder() throws Exception {
        app = signedIn();
        String site = customize(app, 1);
        addBlock(app, SLIDE);
        // Two slides are added, each with one picked picture and a link ending in its loop index.
        // From the second pass on, tv is clicked first to start another slide.
        for (int n = 0; n < 2; n++) {
            if (n > 0) app.click("tv");
            app.click("iv_slide_image");
            tap(app, R.string.choose_from_album);
            pick(app, 1);
            app.type("et_link", "https://example.com/" + n);
            save(app);
        }
        assertEquals(SlideshowListActivity.class, app.top().getClass());
        // rv_images holds one row beyond the slides, so subtracting one leaves the slide count of
        // 2.
        assertEquals(2, app.rows("rv_images") - 1);
        // With two slides the mask is shown, and clicking tv leaves the list on top instead of
        // opening a third editor.
        assertTrue(app.find("view_mask").isShown());
        app.click("tv");
        assertEquals(SlideshowListActivity.class, app.top().getClass());

        // Dragging row 1 to row 0 reaches the server with no save: the slide whose link ends in 1
        // is now first.
        app.drag("rv_images", 1, 0);
        List<ContentModel> slides = blocks(site).get(0).subs;
        assertEquals("https://example.com/1", slides.get(0).link);
        assertEquals("https://example.com/0", slides.get(1).link);
    }

    @Test
    public void aPaidPlanPicksNineGalleryPictures() throws Exception {
        // signedIn(2) signs in on the plan this test treats as paid.
        app = signedIn(2);
        customize(app, 1);
        addBlock(app, GALLERY);
        touch(app, "rv_galleries", 0);
        row(app, "rv_type", 3);
        // Nine pictures instead of the free plan's eight.
        assertEquals(9, SelectorProviders.getInstance().getSelectorConfig().maxSelectNum);
    }

    @Test
    public void aSavedBlockOpensFromThePageForUpdateAndDelete() throws Exception {
        app = signedIn();
        String site = customize(app, 1);
        addBlock(app, TEXT);
        app.type("et_title", "Hours");
        save(app);
        // The server's id of the new block is kept to prove that the later save updates this block
        // rather than adding another.
        int id = blocks(site).get(0).id;
        // js returns the interface that the customization page calls into, so editContentAction
        // here stands in for a tap on the block in that page.
        SiteCustomizeActivity.AndroidInterface page = js(app);
        page.editContentAction(String.valueOf(id), "0", "8");
        // settle lets the editor opened by the call come up before its fields are read.
        app.settle();
        assertEquals("Hours", text("et_title"));
        app.type("et_title", "Open daily");
        save(app);
        List<ComponentModel> blocks = blocks(site);
        // Still one block with the same id, now holding the new title.
        assertEquals(1, blocks.size());
        assertEquals(id, blocks.get(0).id);
        assertEquals("Open daily", blocks.get(0).title);

        // The same arguments reopen the updated block, which shows the saved title.
        page.editContentAction(String.valueOf(id), "0", "8");
        app.settle();
        assertEquals("Open daily", text("et_title"));
        app.click("btn_delete_content").click("tv_confirm");
        assertEquals(SiteCustomizeActivity.class, app.top().getClass());
        // Deleting and confirming returns to customization and removes the site's only block.
        assertTrue(blocks(site).isEmpty());
    }

    @Test
    public void aPagesBlocksGoToThatPageWhichReloads() throws Exception {
        app = signedIn();
        String site = customize(app, 1);
        // The page is created straight through the API and opened with its id and the same type
        // value, 2, that was given to createPage.
        int pid = api().createPage(uid(), "Menu", 2).blockingFirst().getData().id;
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PageDetailActivity.class);
        i.putExtra("page_id", pid);
        i.putExtra("BUNDLE_PAGE_TYPE", 2);
        app.start(i);
        PageDetailActivity.AndroidInterface page = js(app);
        // Adding from the page's interface opens the type chooser for that page.
        page.addPageContentAction(String.valueOf(pid), "0");
        app.settle();
        pickType(app, TEXT);
        app.type("et_title", "Lunch");
        save(app);
        // Saving returns to the page and stores the block in the page's contents. The site's own
        // block list stays empty.
        assertEquals(PageDetailActivity.class, app.top().getClass());
        assertEquals("Lunch", api().getPageInfo(uid(), pid, 2).blockingFirst().getData().contents.get(0).title);
        assertTrue(blocks(site).isEmpty());
        // With an empty first argument plus the page id, the editor reopens on the page's block
        // and shows its saved title.
        page.editPageContentAction("", "0", "8", String.valueOf(pid), "0");
        app.settle();
        assertEquals("Lunch", text("et_title"));
    }

    @Test
    public void aTabsPageTakesItsBlocksAndTheSiteEditorReloadsThatTab() throws Exception {
        app = signedIn();
        // A site, a tab on it and a page connected to that tab are all made through the API before
        // the editor opens.
        String site = api().createLink(uid(), 4).blockingFirst().getData().get("id");
        int tab = api().editTab(uid(), site, 0, "Menu", "", 0, 2).blockingFirst().getData().id;
        int pid = api().createPage(uid(), "Menu", 2).blockingFirst().getData().id;
        api().connectPage(uid(), site, tab, pid).blockingFirst();
        customize(app, site, 4);
        // The block is placed at the last tab's index, taken from the site's tab list: with a
        // single tab it is "0".
        String at = String.valueOf(BlockJobsTest.site(site).tab.tabs.size() - 1);
        SiteCustomizeActivity.AndroidInterface page = js(app);
        page.addPageContentAction(String.valueOf(pid), at);
        app.settle();
        pickType(app, TEXT);
        app.type("et_title", "Dinner");
        save(app);
        // The editor returns to site customization, while the block is stored on the connected
        // page and not on the site.
        assertEquals(SiteCustomizeActivity.class, app.top().getClass());
        assertEquals("Dinner", api().getPageInfo(uid(), pid, 2).blockingFirst().getData().contents.get(0).title);
        assertTrue(blocks(site).isEmpty());
        page.editPageContentAction("", "0", "8", String.valueOf(pid), at);
        app.settle();
        assertEquals("Dinner", text("et_title"));
    }

    @Test
    public void buttonsKeepTheDraggedOrderAndEditsShowInTheList() throws Exception {
        app = signedIn();
        String site = customize(app, 1);
        addBlock(app, BUTTON);
        app.type("et_btn_txt", "One");
        save(app);
        // A second button is added from the card through the add option, so the block holds two
        // subs.
        app.click("card_add_button");
        tap(app, R.string.add_new_button);
        app.type("et_btn_txt", "Two");
        save(app);
        assertEquals(2, app.rows("rv_btns"));
        // The drag happens between two clicks on tv_sort. After the second click the server holds
        // Two before One.
        app.click("tv_sort");
        app.drag("rv_btns", 1, 0);
        app.click("tv_sort");
        List<ContentModel> buttons = blocks(site).get(0).subs;
        assertEquals("Two", buttons.get(0).title);
        assertEquals("One", buttons.get(1).title);

        // Row 0 is now the button first titled Two. Renaming it updates both the text shown in the
        // list and the first stored sub.
        row(app, "rv_btns", 0);
        assertEquals(BioButtonEditActivity.class, app.top().getClass());
        app.type("et_btn_txt", "Second");
        save(app);
        assertEquals("Second", text("tv_button_text"));
        assertEquals("Second", blocks(site).get(0).subs.get(0).title);

        // Row 1, the button One, is deleted after confirming, leaving one row and one stored sub.
        row(app, "rv_btns", 1);
        app.click("tv_delete").click("tv_confirm");
        assertEquals(1, app.rows("rv_btns"));
        assertEquals(1, blocks(site).get(0).subs.size());
    }

    @Test
    public void aBlockMadeInTwoStepsIsOnlyUpdatedWhenOpenedAgain() throws Exception {
        app = signedIn();
        String site = customize(app, 1);
        // The first save stores an image block with one picked picture and link a.
        addBlock(app, IMAGE);
        app.click("iv_image");
        pick(app, 1);
        app.type("et_link_url", "https://example.com/a");
        save(app);
        ComponentModel image = blocks(site).get(0);
        SiteCustomizeActivity.AndroidInterface page = js(app);
        // Reopening the saved block with its id loads both the picture and the link into the
        // editor.
        page.editContentAction(String.valueOf(image.id), "0", "4");
        app.settle();
        app.type("et_link_url", "https://example.com/b");
        save(app);
        List<ComponentModel> blocks = blocks(site);
        // The second save kept one block with one sub: its link changed to b and its picture
        // stayed the first upload. This shows it updated the block and did not create a new one.
        assertEquals(1, blocks.size());
        assertEquals(1, blocks.get(0).subs.size());
        assertEquals("https://example.com/b", blocks.get(0).subs.get(0).link);
        assertEquals(image.subs.get(0).image, blocks.get(0).subs.get(0).image);
    }

    @Test
    public void aCollectionOnAPageTakesSeveralProducts() throws Exception {
        app = signedIn();
        BlockJobsTest.product("Mug");
        BlockJobsTest.product("Teapot");
        // Two products and a collection named Summer exist before the template list opens, so the
        // collection block has items to choose from.
        api().createProductCollection(uid(), "", "Summer", "").blockingFirst();
        app.start(new Intent(RuntimeEnvironment.getApplication(), PageTemplateListActivity.class));
        // The rows pick a page type, a style and the first collection. toolbar_right then creates
        // the page, which is read back through PageJobsTest.pages.
        row(app, "rv_types", 3);
        row(app, "rv_styles", 1);
        row(app, "rv_collections", 0);
        app.click("toolbar_right");
        int pid = PageJobsTest.pages().get(0).id;
        PageDetailActivity.AndroidInterface page = js(app);
        // This opens the page's collection block in its editor, where fab_add opens the product
        // chooser.
        page.editPageContentAction("", "0", "11", String.valueOf(pid), "0");
        app.settle();
        app.click("fab_add");
        // The second product's select flag must be shown before both flags are clicked.
        shown(app, "iv_select_flag", 1);
        app.click("iv_select_flag", 0).click("iv_select_flag", 1).click("toolbar_right");
        assertTrue(app.texts().containsAll(List.of("Mug", "Teapot")));
        // Both products are listed on screen and stored as two subs of the page's first block.
        assertEquals(2, PageJobsTest.page(pid, 3).contents.get(0).subs.size());
    }

    @Test
    public void manageChoicesOpensAfterTheChoicePopup() throws Exception {
        app = signedIn();
        customize(app, 1);
        addBlock(app, FORM);
        FormEditActivity.AndroidInterface page = js(app);
        // The interface reports an edited field by its name together with its text items, passed
        // here exactly as given.
        page.editTextAction("service", new String[]{"servicewl:;Service", "services-0wl:;Wash", "services-1wl:;Dry"});
        app.settle();
        // Saving the popup for the service field comes first. After that, an edit of the select
        // field with no items opens ManageChoicesActivity, which lists the two choices just saved.
        app.click("btn_save");
        page.editTextAction("select", new String[0]);
        app.settle();
        assertEquals(ManageChoicesActivity.class, app.top().getClass());
        assertTrue(app.texts().containsAll(List.of("Wash", "Dry")));
    }
}
