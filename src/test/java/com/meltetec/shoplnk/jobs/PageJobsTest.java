package com.meltetec.shoplnk.jobs;

import static com.meltetec.shoplnk.jobs.SiteJobsTest.api;
import static com.meltetec.shoplnk.jobs.SiteJobsTest.email;
import static com.meltetec.shoplnk.jobs.SiteJobsTest.js;
import static com.meltetec.shoplnk.jobs.SiteJobsTest.newSite;
import static com.meltetec.shoplnk.jobs.SiteJobsTest.row;
import static com.meltetec.shoplnk.jobs.SiteJobsTest.signedIn;
import static com.meltetec.shoplnk.jobs.SiteJobsTest.site;
import static com.meltetec.shoplnk.jobs.SiteJobsTest.tap;
import static com.meltetec.shoplnk.jobs.SiteJobsTest.text;
import static com.meltetec.shoplnk.jobs.SiteJobsTest.toast;
import static com.meltetec.shoplnk.jobs.SiteJobsTest.uid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.meltetec.shoplnk.AppDriver;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.PageModel;
import com.meltetec.shoplnk.mvp.ui.activity.ComponentListActivity;
import com.meltetec.shoplnk.mvp.ui.activity.PageDetailActivity;
import com.meltetec.shoplnk.mvp.ui.activity.PageLinkEditActivity;
import com.meltetec.shoplnk.mvp.ui.activity.PagePreviewActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLDecoder;
import java.util.List;

/** Jobs 25-33: the page library, pages made blank or from a template, the link, products, video, gallery, About and Contact pages, and a page's collections. */
@RunWith(RobolectricTestRunner.class)
public class PageJobsTest {
    AppDriver app;

    @After
    public void close() {
        if (app != null) app.close();
    }

    static List<PageModel> pages() {
        return api().getPageList(uid(), null, 1, 12, 0).blockingFirst().getData().pages;
    }

    static ComponentModel page(int id, int type) {
        return api().getPageInfo(uid(), id, type).blockingFirst().getData();
    }

    /** A new site's tab editor, with a second tab, on its pages segment. */
    static String tabEditor(AppDriver app) throws Exception {
        String id = newSite(app, 0);
        app.click("btn_customize");
        js(app, "editTabAction");
        tap(app, R.string.add_tab);
        tap(app, R.string.add_tab);
        tap(app, R.string.pages);
        return id;
    }

    /** From a page list: the add button, a link page to that address. */
    static void linkPage(AppDriver app, String url) {
        app.click("fab").click("card_link");
        assertEquals(PageLinkEditActivity.class, app.top().getClass());
        app.type("et_link_url", url).click("toolbar_right");
    }

    @Test
    public void pageLibraryShowsAttachesDetachesPreviewsAndDeletesPages() throws Exception {
        app = signedIn(email());
        String id = tabEditor(app);
        app.click("fab").click("card_blank").back();
        PageModel page = pages().get(0);
        assertEquals(2, page.type);
        assertTrue(app.texts().contains(text(R.string.blank)));

        tap(app, R.string.tabs);
        app.click("tv_page_name", 1);
        row(app, "rv_pages", 0);
        app.click("toolbar_right");
        assertEquals(page.id, site(id).tab.tabs.get(1).relate_id);
        tap(app, R.string.pages);
        app.<SmartRefreshLayout>find("refreshLayout").autoRefresh();
        app.settle();
        app.click("iv_clear");
        assertEquals(0, site(id).tab.tabs.get(1).relate_id);

        app.click("iv_preview");
        assertEquals(PagePreviewActivity.class, app.top().getClass());
        app.back().click("iv_delete");
        assertTrue(app.texts().contains(text(R.string.delete_page_prompt)));
        app.click("tv_confirm");
        assertTrue(pages().isEmpty());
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
        assertEquals(1, pages().size());
        assertTrue(app.texts().contains("https://example.com/b"));
    }

    /** What the screen's web editor was last asked to render: the data of its last renderContent call. */
    static String rendered(AppDriver app) throws Exception {
        String js = shadowOf(SiteJobsTest.web(app.top().getWindow().getDecorView())).getLastEvaluatedJavascript();
        int from = js.indexOf('(') + 2;
        return URLDecoder.decode(js.substring(from, js.indexOf(js.charAt(from - 1), from)), "UTF-8");
    }

    @Test
    public void makesAPageFromATemplateAndOrdersAndAddsItsBlocks() throws Exception {
        app = signedIn(email());
        tabEditor(app);
        app.click("fab").click("card_template");
        row(app, "rv_styles", 0);
        assertEquals(PageDetailActivity.class, app.top().getClass());
        int pid = pages().get(0).id;
        List<ComponentModel> blocks = page(pid, 2).contents;
        assertEquals(List.of(8, 5), List.of(blocks.get(0).type, blocks.get(1).type));
        assertTrue(rendered(app).contains("Tell your visitors who you are"));

        js(app, "orderPageContentsAction", pid, "[{\"id\":" + blocks.get(1).id + "},{\"id\":" + blocks.get(0).id + "}]", pid);
        assertEquals(blocks.get(1).id, page(pid, 2).contents.get(0).id);
        assertTrue(rendered(app).indexOf("Introduce the people") < rendered(app).indexOf("Tell your visitors"));

        js(app, "addPageContentAction", pid, 0);
        assertEquals(ComponentListActivity.class, app.top().getClass());
        assertEquals(pid, app.top().getIntent().getIntExtra("page_id", 0));
        app.back().back();
        assertTrue(app.texts().contains("About us"));
    }
}
