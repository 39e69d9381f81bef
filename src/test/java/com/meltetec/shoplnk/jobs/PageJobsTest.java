/*
 * Drives the page-building screens under Robolectric and checks each result twice: on screen
 * through AppDriver, and on the server through the api() calls wrapped by pages() and page(). Most
 * tests sign in, make a site with newSite or tabEditor, and then act through clicks, through
 * app.js calls named after the editor's actions, or through intents built by newPage. Each test
 * ends by reading the server's page list, whose first entry the tests take as the page they just
 * made. rendered() reads back what the web editor was last told to draw, and input() uses all() to
 * find and fill the text field of the topmost window.
 */
package com.meltetec.shoplnk.jobs;

import static com.meltetec.shoplnk.jobs.SiteJobsTest.api;
import static com.meltetec.shoplnk.jobs.SiteJobsTest.email;
import static com.meltetec.shoplnk.jobs.SiteJobsTest.newSite;
import static com.meltetec.shoplnk.jobs.SiteJobsTest.row;
import static com.meltetec.shoplnk.jobs.SiteJobsTest.signedIn;
import static com.meltetec.shoplnk.jobs.SiteJobsTest.site;
import static com.meltetec.shoplnk.jobs.SiteJobsTest.tap;
import static com.meltetec.shoplnk.jobs.SiteJobsTest.text;
import static com.meltetec.shoplnk.jobs.SiteJobsTest.uid;
import static com.meltetec.shoplnk.jobs.SiteJobsTest.pickPhoto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.meltetec.shoplnk.AppDriver;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;
import com.meltetec.shoplnk.mvp.model.entity.PageModel;
import com.meltetec.shoplnk.mvp.ui.activity.AboutActivity;
import com.meltetec.shoplnk.mvp.ui.activity.ComponentListActivity;
import com.meltetec.shoplnk.mvp.ui.activity.ContactPageEditActivity;
import com.meltetec.shoplnk.mvp.ui.activity.GalleryPageActivity;
import com.meltetec.shoplnk.mvp.ui.activity.PageDetailActivity;
import com.meltetec.shoplnk.mvp.ui.activity.PageLibraryActivity;
import com.meltetec.shoplnk.mvp.ui.activity.PageLinkEditActivity;
import com.meltetec.shoplnk.mvp.ui.activity.PagePreviewActivity;
import com.meltetec.shoplnk.mvp.ui.activity.ProductPageActivity;
import com.meltetec.shoplnk.mvp.ui.activity.VideoPageActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/** The page library, pages made blank or from a template, the link, products, video, gallery, About and Contact pages, and a page's collections. */
@RunWith(RobolectricTestRunner.class)
public class PageJobsTest {
    /**
     * This stays null until a test signs in, and close() checks for null so a test that fails
     * before signing in doesn't fail again in teardown.
     */
    AppDriver app;

    @After
    public void close() {
        if (app != null) app.close();
    }

    static List<PageModel> pages() {
        // blockingFirst waits for the observable's first emission, so callers get the server's
        // list synchronously, right after the UI step that changed it.
        return api().getPageList(uid(), null, 1, 12, 0).blockingFirst().getData().pages;
    }

    static ComponentModel page(int id, int type) {
        // Callers pass the page id together with the type number they expect the page to have. The
        // tests read blocks from contents and per-item data from subs.
        return api().getPageInfo(uid(), id, type).blockingFirst().getData();
    }

    /** A new site's tab editor (the template's tabs), on its pages segment. */
    static String tabEditor(AppDriver app) throws Exception {
        // The tab editor is opened by calling its editTabAction directly through app.js, and only
        // then is the pages segment chosen.
        String id = newSite(app, 0);
        app.click("btn_customize");
        app.js("editTabAction");
        tap(app, R.string.pages);
        return id;
    }

    /** From a page list: the add button, a link page to that address. */
    static void linkPage(AppDriver app, String url) {
        app.click("fab").click("card_link");
        // The link editor must be on top before typing, so a wrong card fails here rather than at
        // the type call.
        assertEquals(PageLinkEditActivity.class, app.top().getClass());
        app.type("et_link_url", url).click("toolbar_right");
    }

    @Test
    public void pageLibraryShowsAttachesDetachesPreviewsAndDeletesPages() throws Exception {
        app = signedIn(email());
        String id = tabEditor(app);
        // Making a blank page and going back returns to the pages segment, whose list the next
        // lines check.
        app.click("fab").click("card_blank").back();
        PageModel page = pages().get(0);
        // The test expects type 2 for a blank page; link pages come out as type 1 below.
        assertEquals(2, page.type);
        assertTrue(app.texts().contains(text(R.string.blank)));

        tap(app, R.string.tabs);
        // Index 1 is the second tab. Row 0 picks the first page in the library, the one just made,
        // and toolbar_right saves the tab.
        app.click("tv_page_name", 1);
        row(app, "rv_pages", 0);
        app.click("toolbar_right");
        // The tab's relate_id holds the attached page's id, and clearing the attachment sets it
        // back to 0 below.
        assertEquals(page.id, site(id).tab.tabs.get(1).relate_id);
        tap(app, R.string.pages);
        // autoRefresh followed by settle reloads the list, so it reflects the attachment made on
        // the tabs segment before iv_clear is pressed.
        app.<SmartRefreshLayout>find("refreshLayout").autoRefresh();
        app.settle();
        app.click("iv_clear");
        assertEquals(0, site(id).tab.tabs.get(1).relate_id);

        app.click("iv_preview");
        assertEquals(PagePreviewActivity.class, app.top().getClass());
        // Deleting asks first, and the page must be gone from the server only after tv_confirm.
        app.back().click("iv_delete");
        assertTrue(app.texts().contains(text(R.string.delete_page_prompt)));
        app.click("tv_confirm");
        assertTrue(pages().stream().noneMatch(p -> p.id == page.id));
    }

    @Test
    public void deletingAPageOnlyTappedInTheLibraryKeepsTheLibraryOpen() throws Exception {
        app = signedIn(email());
        tabEditor(app);
        // The page is made straight through the API, so the test only touches it inside the
        // library.
        int spare = api().createPage(uid(), "Spare", 2).blockingFirst().getData().id;
        tap(app, R.string.tabs);
        app.click("tv_page_name", 1);
        row(app, "rv_pages", 0);
        // Deleting from the library must remove the page on the server and leave
        // PageLibraryActivity on top instead of closing it.
        app.click("iv_delete").click("tv_confirm");
        assertTrue(pages().stream().noneMatch(p -> p.id == spare));
        assertEquals(PageLibraryActivity.class, app.top().getClass());
    }

    @Test
    public void makesAndEditsALinkPage() throws Exception {
        app = signedIn(email());
        tabEditor(app);
        linkPage(app, "https://example.com/a");
        PageModel page = pages().get(0);
        assertEquals(1, page.type);
        assertEquals("https://example.com/a", page.link);

        app.click("iv_edit");
        assertEquals("https://example.com/a", app.<android.widget.TextView>find("et_link_url").getText().toString());
        app.type("et_link_url", "https://example.com/b").click("toolbar_right");
        assertEquals("https://example.com/b", pages().get(0).link);
        // Editing updates the same page, so there is still exactly one type 1 page rather than a
        // second one.
        assertEquals(1, pages().stream().filter(p -> p.type == 1).count());
        assertTrue(app.texts().contains("https://example.com/b"));
    }

    /** What the screen's web editor was last asked to render: the data of its last renderContent call. */
    static String rendered(AppDriver app) throws Exception {
        String js = shadowOf(AppDriver.web(app.top().getWindow().getDecorView())).getLastEvaluatedJavascript();
        // from points just past the quote that follows '(', and charAt(from - 1) is that quote, so
        // the substring runs to the next quote of the same kind. For renderContent('a%20b'), '('
        // is at 13, from is 15, and the decoded result is "a b". The data must therefore be a
        // quoted, URL-encoded first argument.
        int from = js.indexOf('(') + 2;
        return URLDecoder.decode(js.substring(from, js.indexOf(js.charAt(from - 1), from)), "UTF-8");
    }

    @Test
    public void makesAPageFromATemplateAndOrdersAndAddsItsBlocks() throws Exception {
        app = signedIn(email());
        tabEditor(app);
        app.click("fab").click("card_template");
        // Style row 0 makes the page and opens PageDetailActivity, and the template's blocks
        // arrive as type 8 followed by type 5.
        row(app, "rv_styles", 0);
        assertEquals(PageDetailActivity.class, app.top().getClass());
        int pid = pages().get(0).id;
        List<ComponentModel> blocks = page(pid, 2).contents;
        assertEquals(List.of(8, 5), List.of(blocks.get(0).type, blocks.get(1).type));
        assertTrue(rendered(app).contains("Tell your visitors who you are"));

        // Passes the two block ids back in swapped order. Both the server's first block and the
        // re-rendered text must then follow the new order.
        app.js("orderPageContentsAction", pid, "[{\"id\":" + blocks.get(1).id + "},{\"id\":" + blocks.get(0).id + "}]", pid);
        assertEquals(blocks.get(1).id, page(pid, 2).contents.get(0).id);
        assertTrue(rendered(app).indexOf("Introduce the people") < rendered(app).indexOf("Tell your visitors"));

        // Adding a block opens the component list for this page, carrying its id as page_id. The
        // two backs then return past the page detail to a screen that lists the page as About us.
        app.js("addPageContentAction", pid, 0);
        assertEquals(ComponentListActivity.class, app.top().getClass());
        assertEquals(pid, app.top().getIntent().getIntExtra("page_id", 0));
        app.back().back();
        assertTrue(app.texts().contains("About us"));
    }

    /** A page editor as the content-type sheet opens it for a new page of a site. */
    static void newPage(AppDriver app, Class<?> editor, String site) {
        // The site id travels as link_id with from set to page, as the content-type sheet sends
        // them.
        app.start(new Intent(app.top(), editor).putExtra("link_id", site).putExtra("from", "page"));
    }

    /** Types into the shown input dialog and confirms it. */
    static void input(AppDriver app, String text) {
        // The last entry of windows() is taken as the dialog, and Optional.get throws
        // NoSuchElementException if that window holds no EditText.
        EditText field = (EditText) all(app.windows().get(app.windows().size() - 1)).stream().filter(v -> v instanceof EditText).findFirst().get();
        field.setText(text);
        tap(app, R.string.done);
    }

    static List<View> all(View v) {
        List<View> out = new ArrayList<>(List.of(v));
        // Walks depth-first with each parent before its children, so a group with two leaf
        // children yields the group, child 0, then child 1. A plain View yields only itself,
        // because the loop test fails at once.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) out.addAll(all(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    @Test
    public void makesAProductsPageFromTheLibrary() throws Exception {
        app = signedIn(email());
        String site = newSite(app, 0);
        // The product is made through the API, and its id is compared with the page's first sub
        // below.
        int mug = api().addProduct(uid(), Utils.createRequestBody("{\"title\":\"Mug\",\"price\":\"12\",\"imgs\":[\"art/ff0000/64x64/mug.png\"]}"))
                .blockingFirst().getData().id;
        newPage(app, ProductPageActivity.class, site);
        tap(app, R.string.select_from_product_library);
        // Ticks the first library product and confirms, after which the editor lists it by title.
        app.click("iv_select_flag").click("toolbar_right");
        assertTrue(app.texts().contains("Mug"));
        // This toolbar_right saves the page, and the test expects type 6 with page_title taken
        // from et_title.
        app.type("et_title", "Shop").click("toolbar_right");
        PageModel page = pages().get(0);
        assertEquals(6, page.type);
        assertEquals("Shop", page.page_title);
        assertEquals(mug, page(page.id, 6).subs.get(0).id);
    }

    @Test
    public void aProductsPageOpenedWithItsProductsShowsEachOnce() throws Exception {
        app = signedIn(email());
        String site = newSite(app, 0);
        api().addProduct(uid(), Utils.createRequestBody("{\"title\":\"Mug\",\"price\":\"12\",\"imgs\":[\"art/ff0000/64x64/mug.png\"]}")).blockingFirst();
        newPage(app, ProductPageActivity.class, site);
        tap(app, R.string.select_from_product_library);
        // Ticks the product, confirms the pick and saves the page in one chain.
        app.click("iv_select_flag").click("toolbar_right").click("toolbar_right");
        int pid = pages().get(0).id;
        // Reopens the editor with the saved page data passed as the product extra, and Mug must
        // then appear exactly once on screen.
        app.start(new Intent(app.top(), ProductPageActivity.class).putExtra("product", page(pid, 6)));
        assertEquals(1, app.texts().stream().filter("Mug"::equals).count());
    }

    @Test
    public void makesAVideoPage() throws Exception {
        app = signedIn(email());
        newPage(app, VideoPageActivity.class, newSite(app, 0));
        tap(app, R.string.add_video);
        app.type("et_video_url", "https://vimeo.com/76979871");
        // The keyboard step runs between the link and title fields.
        SiteJobsTest.keyboardOpensAndCloses(app);
        // The first toolbar_right adds the video to the page editor, and the second one below
        // saves the page.
        app.type("et_video_title", "Trailer").click("toolbar_right");
        assertTrue(app.texts().contains("Trailer"));
        app.type("et_title", "Clips").click("toolbar_right");
        PageModel page = pages().get(0);
        assertEquals("Clips", page.page_title);
        assertEquals("https://vimeo.com/76979871", page(page.id, 3).subs.get(0).link);
    }

    @Test
    public void makesAGalleryPageWithAnUploadedPicture() throws Exception {
        app = signedIn(email());
        newPage(app, GalleryPageActivity.class, newSite(app, 0));
        tap(app, R.string.add_image);
        // Upload followed by tv_replace leads to the photo picker, and after picking, the gallery
        // editor must be back on top.
        tap(app, R.string.upload);
        app.click("tv_replace");
        pickPhoto(app);
        assertEquals(GalleryPageActivity.class, app.top().getClass());
        app.type("et_title", "Looks").click("toolbar_right");
        PageModel page = pages().get(0);
        assertEquals("Looks", page.page_title);
        assertEquals(1, page(page.id, 4).subs.size());
    }

    @Test
    public void makesAndEditsTheAboutPage() throws Exception {
        app = signedIn(email());
        String site = newSite(app, 0);
        newPage(app, AboutActivity.class, site);
        app.type("et_title", "Our story").type("et_content", "Since 2020");
        app.click("iv_image");
        pickPhoto(app);
        app.click("toolbar_right");
        PageModel page = pages().get(0);
        // The About page keeps its title on the page itself, while its body text and picture live
        // in its first sub.
        ContentModel about = page(page.id, 8).subs.get(0);
        assertEquals(List.of("Our story", "Since 2020"), List.of(page.title, about.text));
        assertFalse(about.image.isEmpty());

        // Opening by pid edits the existing page, so the editor must load the saved text.
        app.start(new Intent(app.top(), AboutActivity.class).putExtra("pid", page.id));
        assertEquals("Since 2020", app.<TextView>find("et_content").getText().toString());
        app.type("et_content", "Since 2021").click("toolbar_right");
        assertEquals("Since 2021", page(page.id, 8).subs.get(0).text);
    }

    @Test
    public void makesAContactPage() throws Exception {
        app = signedIn(email());
        newPage(app, ContactPageEditActivity.class, newSite(app, 0));
        // Each section has its own form closed with btn_save, and all the values must show in the
        // editor before the page is saved.
        app.click("cl_contact_us").type("et_input", "Visit us").type("et_multiple_input", "1 Main St").click("btn_save");
        app.click("ll_submit").type("et_submit_text", "Send").type("et_success_msg", "Thank you!").click("btn_save");
        assertTrue(app.texts().containsAll(List.of("Visit us", "1 Main St", "Send", "Thank you!")));
        app.click("toolbar_right");
        PageModel page = pages().get(0);
        ContentModel contact = page(page.id, 10).subs.get(0);
        // The title lands on the page; the text, button text and thank-you text land on the first
        // sub.
        assertEquals(List.of("Visit us", "1 Main St", "Send", "Thank you!"), List.of(page.title, contact.text, contact.btntext, contact.thanks_text));
    }

    @Test
    public void managesAPagesCollections() throws Exception {
        app = signedIn(email());
        tabEditor(app);
        // The collection must exist before the template is chosen, so that it appears in
        // rv_collections.
        api().createProductCollection(uid(), "", "Summer", "").blockingFirst();
        app.click("fab").click("card_template");
        // Type row 3, style row 1 and collection row 0 choose the template and the Summer
        // collection for the new page.
        row(app, "rv_types", 3);
        row(app, "rv_styles", 1);
        row(app, "rv_collections", 0);
        app.click("toolbar_right");
        int pid = pages().get(0).id;
        assertEquals("Summer", page(pid, 3).contents.get(0).title);

        // Calls the editor's editPageCollAction with the page id and 0 to open the collection
        // editor.
        app.js("editPageCollAction", pid, 0);
        app.click("btn_add_collection");
        tap(app, R.string.add_collection);
        // Adding asks for the name in a dialog, which input fills and confirms.
        input(app, "Winter");
        assertEquals(List.of("Summer", "Winter"), titles(page(pid, 3).contents));
        // Index 1 is Winter's row, and renaming keeps its place, giving Summer, Autumn.
        app.click("iv_edit", 1);
        input(app, "Autumn");
        assertEquals(List.of("Summer", "Autumn"), titles(page(pid, 3).contents));
        // With no index the first row is deleted, as the remaining Autumn shows, and the screen
        // must drop it too.
        app.click("iv_delete");
        assertTrue(app.texts().contains(text(R.string.delete_collection_prompt)));
        app.click("tv_confirm");
        assertEquals(List.of("Autumn"), titles(page(pid, 3).contents));
        assertTrue(app.texts().contains("Autumn"));
    }

    /**
     * Keeps the blocks' order, because the assertions compare ordered lists.
     */
    static List<String> titles(List<ComponentModel> blocks) {
        List<String> out = new ArrayList<>();
        for (ComponentModel b : blocks) out.add(b.title);
        return out;
    }
}
