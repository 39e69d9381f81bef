/*
 * Robolectric tests that drive the signed-in app through the product screens and check the limits
 * and prompts it shows. Each test signs in a fresh account through AppDriver and taps views by
 * their id names. For the plan-dependent counts, the helper plan writes a plan for that account on
 * the test server and relaunches the app. Products, labels and collections are then read back from
 * the server through ProductJobsTest and the raw API, to confirm what was or was not stored.
 */
package com.meltetec.shoplnk.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meltetec.shoplnk.AppDriver;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;
import com.meltetec.shoplnk.mvp.ui.activity.ProductImageActivity;
import com.meltetec.shoplnk.mvp.ui.activity.ProductLibraryActivity;
import com.meltetec.shoplnk.mvp.ui.activity.ProductPageActivity;
import com.meltetec.shoplnk.mvp.ui.activity.PurchaseActivity;

import server.Plans;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;

/** The rules of the product jobs: the form's checks, counts per plan, search, labels and collections. */
@RunWith(RobolectricTestRunner.class)
public class ProductRulesTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own account: "r", then the
     * first 8 characters of a random UUID, then the domain.
     */
    private final String email = "r" + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
    private AppDriver app;

    @After
    public void close() {
        // Every test assigns app as its first step, so the driver opened there is the one closed
        // here.
        app.close();
    }

    static String s(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The plan is bought elsewhere; the app learns it when it starts again. */
    private void plan(int pro, int grade) throws IOException {
        // The expiry is in seconds, one day (86400 s) past now. launch makes the app start again
        // and read that plan from the server.
        Plans.set(AppDriver.server().store, email, pro, grade, System.currentTimeMillis() / 1000 + 86400);
        app.launch();
    }

    @Test
    public void aProductNeedsAnImageATitleAPriceAndTitledChannels() throws Exception {
        app = new AppDriver().signedIn(email, "secret123");
        // Saving an empty manual product reports the first missing field. The checks come in the
        // order image, title, price, so each later step fills one more field.
        app.click("nav_product").click("tv_add").clickText("Add manually").click("toolbar_right");
        assertEquals(s(R.string.upload_image_hint), AppDriver.toast());
        // The image screen gets a generated PNG picked from the album, and its own toolbar button
        // confirms it before the product form is saved again.
        app.click("iv_add_image").tap("iv_product_image", 0).clickText("Select from album").pick(AppDriver.png(0xffcc6633)).click("toolbar_right");
        app.click("toolbar_right");
        assertEquals(s(R.string.enter_title_hint), AppDriver.toast());
        app.type("et_product_title", "Candle").click("toolbar_right");
        assertEquals(s(R.string.enter_product_price), AppDriver.toast());

        // The channel check runs after the price check. A channel whose button title is blank is
        // refused with the same title hint.
        app.click("cl_channel_container").type("et_button_title", "").click("toolbar_right");
        assertEquals(s(R.string.enter_title_hint), AppDriver.toast());
        // Both screens are left without saving, so the server must hold no product at all.
        app.back().back();
        assertEquals(0, ProductJobsTest.products().size());
    }

    /**
     * Opens the image screen already holding count image paths, then taps the last shown image
     * row. That row is the add slot, whose tap either offers the album or shows the plan's limit
     * prompt.
     */
    private void images(int count) {
        ArrayList<String> imgs = new ArrayList<>();
        for (int i = 0; i < count; i++) imgs.add("art/336699/100x100/" + i + ".png");
        app.start(new Intent(app.top(), ProductImageActivity.class).putStringArrayListExtra("productImages", imgs));
        // The returned count is the number of child views laid out, so count - 1 is the index of
        // the last one among the shown iv_product_image views.
        app.tap("iv_product_image", scrollToEnd("product_image_rv") - 1);
    }

    /** Scrolls the list to its last row: the number of rows now shown. */
    private int scrollToEnd(String list) {
        // getChildCount counts only the rows attached after scrolling, not the adapter's total.
        // For a long list, this is less than getItemCount.
        RecyclerView rv = app.find(list);
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        // Settling lets the scroll finish laying out, so that the child count reflects the rows at
        // the end.
        app.settle();
        return rv.getChildCount();
    }

    @Test
    public void imagesPerProductFollowThePlan() throws Exception {
        app = new AppDriver().signedIn(email, "secret123");
        // On the free plan, one image still allows adding from the album, and two images already
        // hit the limit prompt.
        images(1);
        assertTrue(app.texts().contains(s(R.string.select_from_album)));
        app.back().back();
        images(2);
        assertTrue(app.texts().contains(s(R.string.add_2images_at_most)));
        app.back().back();

        // Plan (1, 1) refuses at 5 images with a prompt whose confirm button leads to purchase.
        // Plan (1, 2) still allows 8 and refuses at 9.
        plan(1, 1);
        images(5);
        assertTrue(app.texts().contains(s(R.string.personal_product_image_exceed_limit)));
        app.click("tv_confirm");
        assertEquals(PurchaseActivity.class, app.top().getClass());
        app.back().back();

        plan(1, 2);
        images(8);
        assertTrue(app.texts().contains(s(R.string.select_from_album)));
        app.back().back();
        images(9);
        assertTrue(app.texts().contains(s(R.string.at_most_9_images)));
    }

    /** A products page holding that many products, opened as the page list opens it; then its add row. */
    private void productsPage(int count) {
        // The page object is built directly and passed the same way the page list passes it. The
        // id 77 only needs to be set.
        ComponentModel page = new ComponentModel();
        page.id = 77;
        page.subs = new ArrayList<>();
        for (int i = 0; i < count; i++) page.subs.add(new ContentModel("art/336699/100x100/" + i + ".png"));
        app.start(new Intent(app.top(), ProductPageActivity.class).putExtra("product", page));
        // The add row sits after the last product, so the list is scrolled to its end before its
        // text is tapped.
        scrollToEnd("rv_products");
        app.clickText(s(R.string.select_from_product_library));
    }

    @Test
    public void productsPerPageFollowThePlan() throws Exception {
        app = new AppDriver().signedIn(email, "secret123");
        // On the free plan, 19 products still open the product library, and 20 show the basic
        // limit prompt. The paid plans are checked at 100 and 1000, each with its own prompt.
        productsPage(19);
        assertEquals(ProductLibraryActivity.class, app.top().getClass());
        app.back().back();
        productsPage(20);
        assertTrue(app.texts().contains(s(R.string.basic_product_exceed_limit)));
        app.back().back();

        plan(1, 1);
        productsPage(100);
        assertTrue(app.texts().contains(s(R.string.personal_product_exceed_limit)));
        app.back().back();
        plan(1, 2);
        productsPage(1000);
        assertTrue(app.texts().contains(s(R.string.business_product_exceed_limit)));
    }

    @Test
    public void searchNeedsThreeCharacters() throws Exception {
        app = new AppDriver().signedIn(email, "secret123");
        // A stored product whose title starts with "te" shows that a two-letter search is refused
        // rather than merely finding nothing.
        ProductJobsTest.product("Tea cup", "4", 1);
        app.click("nav_product").click("tv_search");
        TextView input = app.find("et_input");
        // The first search action runs with the field still empty. Only the later two-character
        // search is asserted.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        app.type("et_input", "te");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        app.settle();
        assertTrue(app.texts().contains("Please enter at least 3 characters"));
        assertFalse(app.texts().contains("Tea cup"));
    }

    @Test
    public void labelsNeedANameAndLeaveTheirProductsWhenDeleted() throws Exception {
        app = new AppDriver().signedIn(email, "secret123");
        // The product id is kept to read the product's labelid back from the server at the end.
        long id = ProductJobsTest.product("Bowl", "9", 1);
        // Saving the label choice while no labels exist gives a toast. Adding a label with an
        // empty name is refused as well.
        app.click("nav_product").tap("tv_product_title", 0).click("cl_label_container").click("toolbar_right");
        assertEquals("Please add a label first", AppDriver.toast());
        app.click("cl_manage_label").click("btn_add");
        assertEquals(s(R.string.label_name_empty_hint), AppDriver.toast());
        app.back().back().back();

        // The label is created and attached through the API, with %23 as the URL encoding of '#'
        // in the colour. The new label's id is read from the reply's data.
        long label = AppDriver.api("POST", "site/{uid}/m/labels/a/op/post/", "id=0&name=Sale&color=%23F65569").getAsJsonObject("data").get("id").getAsLong();
        AppDriver.api("POST", "prod/{uid}/one/" + id + "/label/", "labelid=" + label);
        app.tap("tv_product_title", 0);
        assertTrue(app.find("tv_product_label").isShown());
        // Deleting the label from the manage list must also clear it from the product. The product
        // screen hides its label view, and the server reports labelid 0.
        app.click("cl_label_container").click("cl_manage_label").click("iv_delete", 0).click("tv_confirm");
        app.back().back();
        assertFalse(app.top().findViewById(AppDriver.id("tv_product_label")).isShown());
        assertEquals(0, ProductJobsTest.detail(id).getAsJsonObject("product").get("labelid").getAsInt());
    }

    @Test
    public void collectionsNeedATitleAndAChoice() throws Exception {
        app = new AppDriver().signedIn(email, "secret123");
        ProductJobsTest.product("Plate", "7", 1);
        // One collection exists before the UI tries to add another, so the count staying 1 shows
        // the untitled one was not stored.
        AppDriver.api("POST", "prod/{uid}/coll/all/create/", "title=Kitchen");
        app.click("nav_product").clickText("Collections").click("tv_add").click("toolbar_right");
        assertEquals(s(R.string.enter_title_hint), AppDriver.toast());
        assertEquals(1, ProductJobsTest.collections().size());
        // From the product form, saving the collection picker with nothing chosen gives the
        // select-collection hint.
        app.back().clickText("Products").click("tv_add").clickText("Add manually").click("cl_collection_container").click("toolbar_right");
        assertEquals(s(R.string.select_collection_hint), AppDriver.toast());
        app.back().back().clickText("Collections");
        // Saving the first collection's product picker with no product selected stores nothing
        // (count 0). Selecting the first row and saving again makes the count 1.
        app.click("tv_product_count", 0).click("btn_add_product").click("toolbar_right");
        assertEquals(s(R.string.select_none_product_hint), AppDriver.toast());
        assertEquals(0, ProductJobsTest.collections().get(0).getAsJsonObject().get("count").getAsInt());
        app.click("iv_select_flag", 0).click("toolbar_right");
        assertEquals(1, ProductJobsTest.collections().get(0).getAsJsonObject().get("count").getAsInt());
    }
}
