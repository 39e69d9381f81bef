/*
 * Robolectric tests that drive the app through AppDriver, seed data straight through api() calls
 * on the signed-in account, and then check both what the screens show (toasts, the top activity,
 * the editor's rendered data, evaluated JavaScript) and what the server returns. Sign-in, site
 * creation and reads come from SiteJobsTest and PageJobsTest helpers, while the local helpers add
 * text blocks, tab pages and a publish-and-restart step. Each test keeps its driver in the app
 * field so close() can shut it afterwards. Tests that restart the app must put the new driver in
 * that field.
 */
package com.meltetec.shoplnk.jobs;

import static com.meltetec.shoplnk.jobs.PageJobsTest.input;
import static com.meltetec.shoplnk.jobs.PageJobsTest.page;
import static com.meltetec.shoplnk.jobs.PageJobsTest.rendered;
import static com.meltetec.shoplnk.jobs.PageJobsTest.titles;
import static com.meltetec.shoplnk.jobs.SiteJobsTest.api;
import static com.meltetec.shoplnk.jobs.SiteJobsTest.customize;
import static com.meltetec.shoplnk.jobs.SiteJobsTest.email;
import static com.meltetec.shoplnk.jobs.SiteJobsTest.newSite;
import static com.meltetec.shoplnk.jobs.SiteJobsTest.row;
import static com.meltetec.shoplnk.jobs.SiteJobsTest.signedIn;
import static com.meltetec.shoplnk.jobs.SiteJobsTest.site;
import static com.meltetec.shoplnk.jobs.SiteJobsTest.tap;
import static com.meltetec.shoplnk.jobs.SiteJobsTest.text;
import static com.meltetec.shoplnk.AppDriver.toast;
import static com.meltetec.shoplnk.jobs.SiteJobsTest.uid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meltetec.shoplnk.AppDriver;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.LinkDetailModel;
import com.meltetec.shoplnk.mvp.model.entity.RenderParamModel;
import com.meltetec.shoplnk.mvp.ui.activity.AboutActivity;
import com.meltetec.shoplnk.mvp.ui.activity.ContactPageEditActivity;
import com.meltetec.shoplnk.mvp.ui.activity.GalleryPageActivity;
import com.meltetec.shoplnk.mvp.ui.activity.PageCollectionListActivity;
import com.meltetec.shoplnk.mvp.ui.activity.PageLinkEditActivity;
import com.meltetec.shoplnk.mvp.ui.activity.ProductPageActivity;
import com.meltetec.shoplnk.mvp.ui.activity.PurchaseActivity;
import com.meltetec.shoplnk.mvp.ui.activity.UrlEditActivity;
import com.meltetec.shoplnk.mvp.ui.activity.VideoPageActivity;

import server.Plans;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The rules the site and page jobs rest on: input checks, routing, order, refresh events, the site quota and the publish check. */
@RunWith(RobolectricTestRunner.class)
public class SiteRulesTest {
    /**
     * Null until a test signs in, which is why close() checks it; after a restart it must hold the
     * new driver so that close() shuts the live one.
     */
    AppDriver app;

    @After
    public void close() {
        if (app != null) app.close();
    }

    /** A text block with that title, added to the site (page 0) or to a page. */
    static int textBlock(String site, int page, String title) {
        // Page 0 means the site itself, so the block goes through the home endpoint keyed by the
        // site's code; any other value is taken as a page id. blockingFirst waits for the reply,
        // so the read below already sees the block.
        if (page == 0) api().createOrUpdateHomeTextComponent(uid(), site, 0, 8, "cmpt-txt-title", title, "", "", "left").blockingFirst();
        else api().createOrUpdatePageTextComponent(uid(), page, 0, 8, "cmpt-txt-title", title, "", "", "left").blockingFirst();
        // The new block is taken to be the last of the contents read back, so the returned id is
        // right only while the server appends new blocks; page(page, 2) reads the page as type 2,
        // the type the callers' tabPage pages have.
        List<ComponentModel> blocks = page == 0 ? site(site).contents : page(page, 2).contents;
        return blocks.get(blocks.size() - 1).id;
    }

    /** A new tab of the site that shows a new page of that type; the page's id. */
    static int tabPage(String site, int type) {
        // editTab with id 0 makes a new tab whose id comes back in the reply; the page is made on
        // its own and only joined to that tab by connectPage.
        int tab = api().editTab(uid(), site, 0, "", "", 1, 1).blockingFirst().getData().id;
        int pid = api().createPage(uid(), "Page " + type, type).blockingFirst().getData().id;
        api().connectPage(uid(), site, tab, pid).blockingFirst();
        return pid;
    }

    /** The site's editor publishes; then the app starts again, reading the account's state. */
    AppDriver publishAndRestart(String site) throws Exception {
        // customize opens the site's editor and the toolbar's right button publishes. The old
        // driver is closed before a new one launches, so callers must replace app with the
        // returned driver.
        customize(app, site, 1);
        app.click("toolbar_right");
        app.close();
        return new AppDriver().launch();
    }

    static int checkState() {
        // The publish tests compare this value after each publish: 3 and then 0 in one test, 2
        // twice in the other.
        return api().getUserInfo(uid()).blockingFirst().getData().check.state;
    }

    @Test
    public void siteEditorsRefuseAMalformedShortCodeAMissingLogoOrNameAndAnUnnamedTab() throws Exception {
        app = signedIn(email());
        String site = newSite(app, 0);
        String link = site(site).basic.link;
        app.click("cl_edit_url");
        // Each pair is a code to type and the name of the string resource the toast must show; the
        // name is looked up by reflection on R.string, so a renamed string fails with
        // NoSuchFieldException. The cases are empty, 3 characters, 30 characters, and one with a
        // space; code[1] labels the failing case.
        String[][] codes = {{"", "shortcode_empty_hint"}, {"abc", "shortcode_length_invalid"}, {"a-very-long-short-code-of-30ch", "shortcode_length_invalid"},
                {"rosa shop", "shortcode_format_invalid"}};
        for (String[] code : codes) {
            app.type("et_shortcode", code[0]).click("toolbar_right");
            assertEquals(code[1], text(R.string.class.getField(code[1]).getInt(null)), toast());
        }
        // After every refusal the URL editor is still on top, and the server keeps the site's old
        // link.
        assertEquals(UrlEditActivity.class, app.top().getClass());
        assertEquals(link, site(site).basic.link);

        // The info editor is opened through the editor page's JavaScript bridge. A save without a
        // logo is refused first, so the logo is picked next and the name check is reached only by
        // clearing the name.
        app.back().click("btn_customize");
        app.js("editTabInfoAction");
        app.type("et_name", "Rosa").click("toolbar_right");
        assertEquals(text(R.string.upload_site_logo), toast());
        app.click("tv_change");
        SiteJobsTest.pickPhoto(app, R.string.choose_from_album);
        app.type("et_name", "").click("toolbar_right");
        assertEquals(text(R.string.input_site_name), toast());
        // The server's name is still empty, so the refused save with "Rosa" stored nothing.
        assertEquals("", site(site).tab.info.name);

        app.back();
        app.js("editTabAction");
        tap(app, R.string.add_tab);
        // Saving a tab with no name is refused, and the tab editor stays open.
        app.click("tv_save");
        assertEquals(text(R.string.tab_name_empty_hint), toast());
        assertEquals("HomeTabEditActivity", app.top().getClass().getSimpleName());
    }

    @Test
    public void pageEditorsRefuseAnEmptyLinkOrCollectionTitle() throws Exception {
        app = signedIn(email());
        String site = newSite(app, 0);
        // The link editor is started from a bare intent, so pressing save with the URL empty must
        // give the empty-link toast and keep the editor open, and the account's first page keeps
        // an empty link.
        app.start(new Intent(app.top(), PageLinkEditActivity.class));
        app.click("toolbar_right");
        assertEquals(text(R.string.link_url_empty_prompt), toast());
        assertEquals(PageLinkEditActivity.class, app.top().getClass());
        assertEquals("", PageJobsTest.pages().get(0).link);

        // A type 2 tab page gets its collection editor through editPageCollAction; adding a
        // collection with an empty title must leave the page without contents.
        int pid = tabPage(site, 2);
        customize(app, site, 1);
        app.js("editPageCollAction", pid, 0);
        app.click("btn_add_collection");
        tap(app, R.string.add_collection);
        input(app, "");
        assertEquals(text(R.string.enter_collection_title), toast());
        assertTrue(page(pid, 2).contents.isEmpty());
    }

    @Test
    public void aTabOpensTheEditorOfItsPagesTypeWhichEditsThatPage() throws Exception {
        app = signedIn(email());
        String site = newSite(app, 0);
        // types[i] and editors.get(i) pair by index (type 1 opens PageLinkEditActivity, 3 opens
        // VideoPageActivity and so on), so both lists must keep the same length and order.
        int[] types = {1, 3, 4, 6, 8, 10};
        List<Class<? extends Activity>> editors = List.of(PageLinkEditActivity.class, VideoPageActivity.class, GalleryPageActivity.class,
                ProductPageActivity.class, AboutActivity.class, ContactPageEditActivity.class);
        int[] pids = new int[types.length];
        for (int i = 0; i < types.length; i++) pids[i] = tabPage(site, types[i]);
        int pages = PageJobsTest.pages().size();
        customize(app, site, 1);
        // The new tabs are the last types.length entries, so at skips any tabs the site already
        // had; if it had 1, at runs from 1 to 6. editTabCtxAction gets the tab id, its index and
        // the page type.
        List<ComponentModel> tabs = site(site).tab.tabs;
        for (int i = 0, at = tabs.size() - types.length; i < types.length; i++, at++) {
            app.js("editTabCtxAction", tabs.get(at).id, at, types[i]);
            assertEquals(editors.get(i), app.top().getClass());
            // The editor gets the tab's page as the page_id extra, so it edits that page instead
            // of a new one.
            assertEquals(pids[i], app.top().getIntent().getIntExtra("page_id", 0));
            app.back();
        }
        // The page count is unchanged after all six editors opened, so none of them made a page.
        assertEquals(pages, PageJobsTest.pages().size());
    }

    @Test
    public void ordersTheSitesBlocksAndATabPagesBlocksEachOnItsOwn() throws Exception {
        app = signedIn(email());
        String site = newSite(app, 0);
        // Two blocks on the site and two on a tab page give two lists that must be reordered
        // separately.
        int a = textBlock(site, 0, "Alpha"), b = textBlock(site, 0, "Beta");
        int pid = tabPage(site, 2);
        int c = textBlock(site, pid, "Gamma"), d = textBlock(site, pid, "Delta");
        customize(app, site, 1);

        // orderContentsAction takes 0 for the site and a JSON list of ids in the new order. Only
        // the first two site titles are compared, since the site's contents may hold more than
        // these two blocks.
        app.js("orderContentsAction", 0, "[{\"id\":" + b + "},{\"id\":" + a + "}]");
        assertEquals(List.of("Beta", "Alpha"), titles(site(site).contents).subList(0, 2));
        // Reordering the site must leave the page's blocks in creation order, and the redrawn
        // editor must show Beta before Alpha.
        assertEquals(List.of("Gamma", "Delta"), titles(page(pid, 2).contents));
        assertTrue(rendered(app).indexOf("Beta") < rendered(app).indexOf("Alpha"));

        // Reordering the page must in turn leave the site's order as it was.
        app.js("orderPageContentsAction", pid, "[{\"id\":" + d + "},{\"id\":" + c + "}]", pid);
        assertEquals(List.of("Delta", "Gamma"), titles(page(pid, 2).contents));
        assertEquals(List.of("Beta", "Alpha"), titles(site(site).contents).subList(0, 2));
        assertTrue(rendered(app).indexOf("Delta") < rendered(app).indexOf("Gamma"));
    }

    @Test
    public void editorsRefreshWhenAnotherScreenChangesTheSiteOrPage() throws Exception {
        app = signedIn(email());
        String site = newSite(app, 0);
        int pid = tabPage(site, 2);
        // Before the editor opens, the page is given one collection block, titled Summer, through
        // the API.
        api().createOrUpdatePageComponent(uid(), pid, 0, 11, "cmpt-coll", "Summer").blockingFirst();
        customize(app, site, 1);
        // The collection editor opens for the last tab, the one tabPage just added; deleting the
        // collection and going back must make the editor page run renderPage again.
        app.js("editPageCollAction", pid, site(site).tab.tabs.size() - 1);
        app.click("iv_delete").click("tv_confirm");
        app.back();
        // The last script the web view evaluated is read through Robolectric's shadow. It must be
        // a renderPage call without Summer that still carries the page's title, URL-encoded as
        // Page%202 since tabPage names it "Page 2".
        String js = org.robolectric.Shadows.shadowOf(AppDriver.web(app.top().getWindow().getDecorView())).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("renderPage") && !js.contains("Summer") && js.contains("Page%202"));

        // The page's own detail screen is then opened with page_id and type extras. A collection
        // added there (Winter) must show up in that screen's rendering after going back.
        app.start(new Intent(app.top(), com.meltetec.shoplnk.mvp.ui.activity.PageDetailActivity.class).putExtra("page_id", pid).putExtra("BUNDLE_PAGE_TYPE", 2));
        app.js("editPageCollAction", pid, 0);
        assertEquals(PageCollectionListActivity.class, app.top().getClass());
        app.click("btn_add_collection");
        tap(app, R.string.add_collection);
        input(app, "Winter");
        app.back();
        assertTrue(rendered(app).contains("Winter"));
    }

    /** What a site's editor page draws of renderContent's data: its parts, theme, cover, home blocks and each tab's page and items. */
    static List<Object> drawn(String json) {
        // Gson fills RenderParamModel for the compared fields. Every top-level key of the raw JSON
        // whose value is not null is added too, so two payloads match only if they fill the same
        // parts. Each tab becomes its title, its page type and block titles, or just "Shop " for a
        // tab titled Shop without a page.
        RenderParamModel d = GsonUtils.fromJson(json, RenderParamModel.class);
        List<Object> out = new ArrayList<>(List.of(d.theme.path, d.theme._default, d.banner.title, d.banner.image, titles(d.contents)));
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(json).getAsJsonObject().entrySet()) if (!e.getValue().isJsonNull()) out.add(e.getKey());
        for (ComponentModel t : d.tab.tabs) out.add(t.title + " " + (t.page == null ? "" : t.page.type + " " + titles(t.contents)));
        return out;
    }

    @Test
    public void aTemplatesPathAnswersItsSampleAsTheSiteEditorDrawsANewSiteOfIt() throws Exception {
        app = signedIn(email());
        newSite(app, 0);
        app.click("btn_customize");
        SiteJobsTest.loaded(app);
        // A new site from template 0 must draw, as far as drawn compares, the same as GET
        // /themes/classic. The sunny sample must have exactly the keys tab, theme and config, and
        // three tabs in the order Shop, Videos, About.
        assertEquals(drawn(rendered(app)), drawn(AppDriver.http("GET", "/themes/classic", null)));
        JsonObject bio = JsonParser.parseString(AppDriver.http("GET", "/themes/sunny", null)).getAsJsonObject();
        assertEquals(Set.of("tab", "theme", "config"), bio.keySet());
        assertEquals(List.of("Shop", "Videos", "About"), titles(GsonUtils.fromJson(bio.get("tab").toString(), LinkDetailModel.TabBean.class).tabs));
    }

    @Test
    public void theServerRefusesASiteOverThePlansNumberWithCode233() throws Exception {
        String email = email();
        app = signedIn(email);
        // One site is made through the API first, so the attempt through the create screen is the
        // one refused. The dialog must show the basic-plan text, its confirm button must lead to
        // PurchaseActivity, and the account must still list one site.
        api().createLink(uid(), 1).blockingFirst();
        app.click("btn_create");
        row(app, "rv_templates", 0);
        app.click("btn_create");
        assertTrue(app.texts().contains(text(R.string.basic_site_exceed_limit)));
        app.click("tv_confirm");
        assertEquals(PurchaseActivity.class, app.top().getClass());
        assertEquals(1, api().getHomeLinkList(uid(), 1).blockingFirst().getData().links.size());

        // Plans.set writes the plan values straight into the server's store, so the app is
        // relaunched to read them. A second site made through the API precedes the next create
        // attempt, which must be refused with the personal-plan text, leaving 2 sites.
        Plans.set(AppDriver.server().store, email, 1, 1, 4102444800L);
        app.close();
        app = new AppDriver().launch();
        api().createLink(uid(), 2).blockingFirst();
        app.click("iv_add");
        row(app, "rv_templates", 0);
        app.click("btn_create");
        assertTrue(app.texts().contains(text(R.string.personal_site_exceed_limit)));
        assertEquals(2, api().getHomeLinkList(uid(), 1).blockingFirst().getData().links.size());
    }

    @Test
    public void publishingSuspectsThenBlocksAnAccountAndABlockedAccountMakesNoSite() throws Exception {
        String email = email();
        app = signedIn(email);
        String site = newSite(app, 0);
        textBlock(site, 0, "Big giveaway today");
        app = publishAndRestart(site);
        // The first publish, with this text block, must leave the check state at 3.
        assertEquals(3, checkState());

        textBlock(site, 0, "Double your bitcoin");
        app = publishAndRestart(site);
        // A second publish with another text gives 0; the add button then shows the banned text
        // naming the account's email, and no second site is made.
        assertEquals(0, checkState());
        app.click("iv_add");
        assertTrue(app.texts().contains(app.top().getString(R.string.account_banned_hint, email)));
        assertEquals(1, api().getHomeLinkList(uid(), 1).blockingFirst().getData().links.size());
    }

    @Test
    public void publishingTrustsAnAccountWithKnownLinksWhichIsThenNotChecked() throws Exception {
        app = signedIn(email());
        String site = newSite(app, 0);
        StringBuilder socials = new StringBuilder();
        for (String s : new String[]{"instagram", "facebook", "tiktok", "youtube"}) {
            // The four social links of type 1 are joined into one JSON array, with commas only
            // between entries.
            socials.append(socials.length() == 0 ? "" : ",").append("{\"type\":1,\"link\":\"https://www.").append(s).append(".com/rosa\"}");
        }
        api().updateSocialComponent(uid(), site, 0, Utils.createRequestBody("{\"socials\":[" + socials + "]}")).blockingFirst();
        app = publishAndRestart(site);
        // With these links the first publish gives state 2, and a later publish with the text that
        // gave 0 in the test above still leaves it at 2.
        assertEquals(2, checkState());

        textBlock(site, 0, "Double your bitcoin");
        app = publishAndRestart(site);
        assertEquals(2, checkState());
    }

    @Test
    public void theTabEditorKeepsItsIconOnlyLayoutWhenAnotherScreenChangesTheSite() throws Exception {
        app = signedIn(email());
        String site = newSite(app, 0);
        // editLogo's last argument is sent as 10, after which the tab editor must open with
        // fl_icon selected and no title field. That field is matched as the title string's text in
        // square brackets.
        api().editLogo(uid(), site, "", "", 10).blockingFirst();
        customize(app, site, 1);
        app.js("editTabAction");
        String titleField = "[" + text(R.string.title) + "]";
        assertTrue(app.find("fl_icon").isSelected());
        assertTrue(app.texts().stream().noneMatch(titleField::equals));
        // Picking the second page for the second tab and confirming saves the link (relate_id
        // becomes that page's id). The refreshed editor must stay icon-only, also after a tab is
        // added.
        app.click("tv_page_name", 1);
        row(app, "rv_pages", 1);
        app.click("toolbar_right").click("tv_confirm");
        assertTrue(app.find("fl_icon").isSelected());
        assertEquals(PageJobsTest.pages().get(1).id, site(site).tab.tabs.get(1).relate_id);
        assertTrue(app.texts().toString(), app.texts().stream().noneMatch(titleField::equals));
        tap(app, R.string.add_tab);
        assertTrue(app.texts().toString(), app.texts().stream().noneMatch(titleField::equals));
    }
}
