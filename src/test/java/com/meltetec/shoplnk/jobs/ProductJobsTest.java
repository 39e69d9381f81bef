/*
 * Drives the product library screens under Robolectric and checks the server's JSON through
 * AppDriver.api after each step. Static helpers make products on the server, read the product
 * list, one product's detail and the collections, and check that image keys point at uploads
 * served as PNG. Import tests first seed an Instagram or Facebook account and its posts on the
 * test server through Integrations. They then connect through the browser or the login button,
 * pick posts and save the resulting product. Each test signs in a fresh account, and close() shuts
 * that driver afterwards.
 */
package com.meltetec.shoplnk.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.meltetec.shoplnk.AppDriver;
import com.meltetec.shoplnk.mvp.ui.activity.MainActivity;
import com.meltetec.shoplnk.mvp.ui.activity.ProductEditActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.List;
import java.util.UUID;

import server.Integrations;

/** The product library, its images, imports, sale channels, labels and collections. */
@RunWith(RobolectricTestRunner.class)
public class ProductJobsTest {
    /**
     * A new random address per test method, which the assertions rely on: products().get(0) and a
     * size of 0 assume the library holds only this test's products.
     */
    private final String email = "p" + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
    private AppDriver app;

    @After
    public void close() {
        app.close();
    }

    private AppDriver signedIn() throws IOException {
        // Assigns the field as it returns, so close() shuts the same driver and the caller can
        // chain on the result.
        return app = new AppDriver().signedIn(email, "secret123");
    }

    /** A product made as another job would make it: its id. */
    static long product(String title, String price, int state) throws IOException {
        // title and price are spliced into the JSON unescaped, so neither may hold a quote or a
        // backslash. The image path takes title.hashCode() as a file name derived from the title.
        // The tests pass state 1 for published products, and 2 is the value they treat as
        // unpublished.
        return AppDriver.api("POST", "prod/{uid}/all/create/", "{\"title\":\"" + title + "\",\"price\":\"" + price
                + "\",\"state\":" + state + ",\"imgs\":[\"art/cc3333/100x100/" + title.hashCode() + ".png\"]}").getAsJsonObject("data").get("id").getAsLong();
    }

    static JsonArray products() throws IOException {
        // Tests take get(0) as the product just made and size() as the library count.
        return AppDriver.api("GET", "prod/{uid}/all/list/", null).getAsJsonObject("data").getAsJsonArray("products");
    }

    static JsonObject detail(long id) throws IOException {
        // The data object holds product, channels, label and collections, and each is read by a
        // different test.
        return AppDriver.api("GET", "prod/{uid}/one/" + id + "/info/", null).getAsJsonObject("data");
    }

    /** A key of the user's uploads, served back as a PNG picture. */
    static void assertUploaded(String key) throws IOException {
        // The key doubles as the failure message. Uploaded keys must start with u/, so an external
        // picture address that was left unreplaced fails here.
        assertTrue(key, key.startsWith("u/"));
        // The first byte of a PNG signature can't be read as text and comes back as the Unicode
        // replacement character, so the body must start with that character followed by PNG.
        assertTrue(AppDriver.http("GET", "/" + key, null).startsWith("\uFFFDPNG"));
    }

    @Test
    public void addsAProductByHand() throws Exception {
        signedIn().click("nav_product").click("tv_add").clickText("Add manually");
        // The picture comes from the album picker. One toolbar_right press then leaves the image
        // screen and the other saves the product after typing.
        app.click("iv_add_image").tap("iv_product_image", 0).clickText("Select from album").pick(AppDriver.png(0xff3366cc));
        app.click("toolbar_right").type("et_product_title", "Blue mug").type("et_product_price", "12.50").click("toolbar_right");

        assertEquals(MainActivity.class, app.top().getClass());
        assertTrue(app.texts().contains("Blue mug"));
        JsonObject p = products().get(0).getAsJsonObject();
        assertEquals("Blue mug", p.get("title").getAsString());
        // The price comes back as the typed string 12.50, not as a number.
        assertEquals("12.50", p.get("price").getAsString());
        // platform records where the product came from: manual here, and instagram or facebook in
        // the import tests.
        assertEquals("manual", p.get("platform").getAsString());
        assertUploaded(p.getAsJsonArray("imgs").get(0).getAsString());
    }

    @Test
    public void editsAndDeletesALibraryProduct() throws Exception {
        signedIn();
        // The product is made through the API with state 1, so the edit below can switch it to
        // unpublished.
        long id = product("Red cup", "5", 1);
        app.click("nav_product").tap("tv_product_title", 0);
        assertTrue(app.texts().contains("Red cup"));

        app.type("et_product_title", "Red mug").type("et_buy_title", "Order now").type("et_buy_link", "https://example.com/mug");
        // Choosing rb_unpublish must save state 2.
        app.click("rb_unpublish").click("toolbar_right");
        JsonObject p = detail(id).getAsJsonObject("product");
        assertEquals("Red mug", p.get("title").getAsString());
        assertEquals(2, p.get("state").getAsInt());
        assertTrue(app.texts().contains("Red mug"));

        // Reopening checks that the buy fields reload, and saving without changes must keep them
        // stored as btntext and link.
        app.tap("tv_product_title", 0);
        assertEquals("Order now", app.text("et_buy_title"));
        assertEquals("https://example.com/mug", app.text("et_buy_link"));
        app.click("toolbar_right");
        p = detail(id).getAsJsonObject("product");
        assertEquals("Order now", p.get("btntext").getAsString());
        assertEquals("https://example.com/mug", p.get("link").getAsString());

        // Delete asks for confirmation first, and afterwards the library must be empty on both the
        // server and the screen.
        app.tap("tv_product_title", 0).click("tv_delete").click("tv_confirm");
        assertEquals(0, products().size());
        assertFalse(app.texts().contains("Red mug"));
    }

    @Test
    public void replacesAProductsImages() throws Exception {
        signedIn();
        long id = product("Vase", "30", 1);
        app.click("nav_product").tap("tv_product_title", 0).click("iv_edit_image");
        // Adds a picture in slot 1 and deletes slot 0, the one made through the API, which leaves
        // 1 of 1.
        app.tap("iv_product_image", 1).clickText("Select from album").pick(AppDriver.png(0xff33cc66));
        app.click("iv_delete", 0);
        assertEquals("1/1", app.text("product_image_tv_indicator"));
        // The first press leaves the image editor and the second saves the product.
        app.click("toolbar_right").click("toolbar_right");

        JsonArray imgs = detail(id).getAsJsonObject("product").getAsJsonArray("imgs");
        assertEquals(1, imgs.size());
        // The only image left must be the uploaded one under u/.
        assertUploaded(imgs.get(0).getAsString());
    }

    @Test
    public void importsAProductFromInstagram() throws Exception {
        signedIn();
        // Integrations.instagram returns the code that the browser redirect hands back to the app.
        String code = Integrations.instagram(AppDriver.server(), email, "bluemugs");
        Integrations.instagramPost(AppDriver.server(), email, "Handmade mug, glazed blue", "https://scontent.cdninstagram.com/art/3366cc/320x320/m1.png");
        app.click("nav_product").click("tv_add").clickText("Select from Instagram");

        app.signInThroughBrowser("btn_connect_ins", "code=" + code);
        // The seeded caption must appear in the picker after sign-in.
        assertTrue(app.texts().contains("Handmade mug, glazed blue"));

        // Confirming the pick opens the product editor already filled in, so only the price has to
        // be typed.
        app.click("toolbar_right");
        assertEquals(ProductEditActivity.class, app.top().getClass());
        app.type("et_product_price", "20").click("toolbar_right");
        JsonObject p = products().get(0).getAsJsonObject();
        assertEquals("Handmade mug, glazed blue", p.get("title").getAsString());
        assertEquals("instagram", p.get("platform").getAsString());
        // The Instagram picture must be copied into the user's uploads rather than kept at its
        // original address.
        assertUploaded(p.getAsJsonArray("imgs").get(0).getAsString());
    }

    @Test
    public void keepsAnUntickedInstagramPictureAfterScrolling() throws Exception {
        signedIn();
        String code = Integrations.instagram(AppDriver.server(), email, "bluemugs");
        // Fifteen older posts make the list long enough to scroll, and the three-picture post is
        // added last.
        for (int i = 0; i < 15; i++) Integrations.instagramPost(AppDriver.server(), email, "Mug " + i, "https://scontent.cdninstagram.com/art/cc3333/320x320/p" + i + ".png");
        Integrations.instagramPost(AppDriver.server(), email, "Three mugs", "https://scontent.cdninstagram.com/art/3366cc/320x320/m1.png",
                "https://scontent.cdninstagram.com/art/33cc66/320x320/m2.png", "https://scontent.cdninstagram.com/art/cc6633/320x320/m3.png");
        app.click("nav_product").click("tv_add").clickText("Select from Instagram");
        app.signInThroughBrowser("btn_connect_ins", "code=" + code);

        app.click("iv_picture", 1); // unticks the second of the two pictures picked for the user
        RecyclerView posts = app.find("rv_posts");
        app.scroll("rv_posts");
        // Scrolling to position 6 and back to 0 moves the edited row off screen and draws it
        // again. The saved product must then keep only the one picture still ticked.
        for (int at : new int[] {6, 0}) {
            posts.scrollToPosition(at);
            app.settle();
        }
        app.click("toolbar_right");
        app.type("et_product_price", "20").click("toolbar_right");
        assertEquals(1, products().get(0).getAsJsonObject().getAsJsonArray("imgs").size());
    }

    @Test
    public void importsAProductFromFacebook() throws Exception {
        signedIn();
        String me = Integrations.facebook(AppDriver.server(), email);
        // Sixteen older posts plus the newest two-picture post make seventeen in all.
        for (int i = 0; i < 16; i++) Integrations.facebookPost(AppDriver.server(), me, "Post " + i, "https://scontent.xx.fbcdn.net/art/cc3333/100x100/p" + i + ".png");
        Integrations.facebookPost(AppDriver.server(), me, "Blue mug, glazed by hand",
                "https://scontent.xx.fbcdn.net/art/3366cc/100x100/m1.png", "https://scontent.xx.fbcdn.net/art/33cc66/100x100/m2.png");
        app.click("nav_product").click("tv_add").clickText("Select from Facebook").click("login_button").facebook(email);
        assertTrue(app.texts().contains("Blue mug, glazed by hand"));
        RecyclerView posts = app.find("rv_posts");
        assertEquals(16 + 1, posts.getAdapter().getItemCount()); // one Graph page of 16, then the free plan's gate
        app.scroll("rv_posts");
        // Scrolling to the end reaches the gate row and its upgrade button.
        assertTrue(app.find("btn_upgrade").isShown());

        app.click("toolbar_right");
        assertEquals(ProductEditActivity.class, app.top().getClass());
        // The caption fills in the title here and also becomes the description checked below.
        assertEquals("Blue mug, glazed by hand", app.text("et_product_title"));
        app.type("et_product_price", "20").click("toolbar_right");
        JsonObject p = products().get(0).getAsJsonObject();
        assertEquals("Blue mug, glazed by hand", p.get("title").getAsString());
        assertEquals("facebook", p.get("platform").getAsString());
        assertEquals("Blue mug, glazed by hand", detail(p.get("id").getAsLong()).getAsJsonObject("product").get("desc").getAsString());
        // Both pictures of the post are imported, and each must be re-uploaded under u/.
        assertEquals(2, p.getAsJsonArray("imgs").size());
        for (int i = 0; i < 2; i++) assertUploaded(p.getAsJsonArray("imgs").get(i).getAsString());
    }

    @Test
    public void importsTheFirstTwoPicturesOfALargerFacebookPost() throws Exception {
        signedIn();
        String me = Integrations.facebook(AppDriver.server(), email);
        // This post has three pictures, and the saved product must hold only two of them.
        Integrations.facebookPost(AppDriver.server(), me, "Three mugs", "https://scontent.xx.fbcdn.net/art/3366cc/100x100/m1.png",
                "https://scontent.xx.fbcdn.net/art/33cc66/100x100/m2.png", "https://scontent.xx.fbcdn.net/art/cc6633/100x100/m3.png");
        app.click("nav_product").click("tv_add").clickText("Select from Facebook").click("login_button").facebook(email);
        app.click("toolbar_right");
        assertEquals(ProductEditActivity.class, app.top().getClass());
        app.type("et_product_price", "20").click("toolbar_right");
        assertEquals(2, products().get(0).getAsJsonObject().getAsJsonArray("imgs").size());
    }

    @Test
    public void collapsesAFacebookPostAfterScrolling() throws Exception {
        signedIn();
        String me = Integrations.facebook(AppDriver.server(), email);
        for (int i = 0; i < 15; i++) Integrations.facebookPost(AppDriver.server(), me, "Post " + i, "https://scontent.xx.fbcdn.net/art/cc3333/100x100/p" + i + ".png");
        // Seven pictures, enough that the post needs group_more to show them all.
        String[] seven = new String[7];
        for (int i = 0; i < 7; i++) seven[i] = "https://scontent.xx.fbcdn.net/art/3366cc/100x100/s" + i + ".png";
        Integrations.facebookPost(AppDriver.server(), me, "Seven mugs", seven);
        app.click("nav_product").click("tv_add").clickText("Select from Facebook").click("login_button").facebook(email);

        app.click("group_more"); // shows all seven pictures of the newest post
        RecyclerView posts = app.find("rv_posts");
        // Positions 15, 6 and then 0 carry the expanded row off screen and back before it is
        // collapsed, and group_more must be shown again afterwards.
        for (int at : new int[] {15, 6, 0}) {
            posts.scrollToPosition(at);
            app.settle();
        }
        app.click("iv_collapse");
        assertTrue(app.find("group_more").isShown());
    }

    @Test
    public void addsASaleChannel() throws Exception {
        signedIn();
        long id = product("Lamp", "40", 1);
        app.click("nav_product").tap("tv_product_title", 0).click("cl_channel_container");
        // The same text is clicked twice, so the test expects the second click to find it again on
        // the screen the first click opened.
        app.clickText("Add new sale channel").clickText("Add new sale channel");
        // Sets the channel's title and URL, and toolbar_right returns to the product editor.
        app.type("et_button_title", "Etsy shop").type("et_button_url", "https://www.etsy.com/shop/lamps").click("toolbar_right");

        assertEquals(ProductEditActivity.class, app.top().getClass());
        assertTrue(app.texts().contains("Etsy shop"));
        JsonObject ch = detail(id).getAsJsonArray("channels").get(0).getAsJsonObject();
        assertEquals("Etsy shop", ch.get("title").getAsString());
        assertEquals("https://www.etsy.com/shop/lamps", ch.get("link").getAsString());
    }

    @Test
    public void createsAndPicksALabel() throws Exception {
        signedIn();
        long id = product("Bowl", "9", 1);
        app.click("nav_product").tap("tv_product_title", 0).click("cl_label_container").click("cl_manage_label");
        // Names the label, opens the colour list, takes swatch 0 and adds the label; the test
        // expects the server to store that swatch as #F65569.
        app.type("et_label_name", "Sale").click("ll_container").click("tv_label_color", 0).click("btn_add");
        assertTrue(app.texts().contains("Sale"));
        // Back in the label list the new label sits at index 1, and tapping it and confirming sets
        // it on the product.
        app.back().tap("tv_label_name", 1).click("toolbar_right");

        assertEquals("Sale", app.text("tv_product_label"));
        JsonObject label = detail(id).getAsJsonObject("label");
        assertEquals("Sale", label.get("name").getAsString());
        assertEquals("#F65569", label.get("color").getAsString());
    }

    @Test
    public void makesACollectionAndFillsIt() throws Exception {
        signedIn();
        long plate = product("Plate", "7", 1);
        app.click("nav_product").clickText("Collections").click("tv_add");
        // The collection is made through the form with both a title and a description.
        app.type("et_title", "Kitchen").type("et_desc", "For the table").click("toolbar_right");
        assertTrue(app.texts().contains("Kitchen"));
        JsonObject coll = collections().get(0).getAsJsonObject();
        assertEquals("Kitchen", coll.get("title").getAsString());
        assertEquals("For the table", coll.get("desc").getAsString());

        // Opens the collection's products, ticks the first library product and confirms.
        app.click("tv_product_count", 0).click("btn_add_product").click("iv_select_flag", 0).click("toolbar_right");
        assertTrue(app.texts().contains("Plate"));
        // The product's detail must list this collection's id.
        assertEquals(coll.get("id"), detail(plate).getAsJsonArray("collections").get(0).getAsJsonObject().get("id"));

        // Here iv_delete 0 removes the product from the collection, which leaves 0 items.
        app.click("iv_delete", 0).click("tv_confirm");
        assertEquals(0, detail(plate).getAsJsonArray("collections").size());
        assertTrue(app.texts().contains("0 items"));

        // On the collections list, index 0 is now the collection itself, and deleting it must
        // empty the list.
        app.click("iv_delete", 0).click("tv_confirm");
        assertEquals(0, collections().size());
        assertFalse(app.texts().contains("Kitchen"));
    }

    static JsonArray collections() throws IOException {
        // Reads the collections from the list.prod path, and the tests take get(0) as the one just
        // made.
        return AppDriver.api("GET", "prod/{uid}/coll/all/list.prod/", null).getAsJsonObject("data").getAsJsonArray("collections");
    }

    @Test
    public void putsAProductInCollections() throws Exception {
        signedIn();
        long id = product("Jug", "15", 1);
        // Collections here are made with a form body rather than JSON.
        AppDriver.api("POST", "prod/{uid}/coll/all/create/", "title=Summer");
        AppDriver.api("POST", "prod/{uid}/coll/all/create/", "title=Gifts");
        app.click("nav_product").tap("tv_product_title", 0).click("cl_collection_container");
        // Tapping rows 0 and 1 ticks both collections, and the product shows them joined as Gifts,
        // Summer.
        app.tap("tv_collection_title", 0).tap("tv_collection_title", 1).click("toolbar_right");

        assertEquals("Gifts, Summer", app.text("tv_collections"));
        assertEquals(2, detail(id).getAsJsonArray("collections").size());
    }

    @Test
    public void keepsTheCollectionsOfANewProduct() throws Exception {
        signedIn();
        AppDriver.api("POST", "prod/{uid}/coll/all/create/", "title=Summer");
        app.click("nav_product").click("tv_add").clickText("Add manually").click("cl_collection_container");
        // Picks Summer and confirms, then reopens the picker and confirms without changes, and the
        // unsaved new product must still show Summer.
        app.tap("tv_collection_title", 0).click("toolbar_right");
        app.click("cl_collection_container").click("toolbar_right");

        assertEquals(ProductEditActivity.class, app.top().getClass());
        assertEquals("Summer", app.text("tv_collections"));
    }

    @Test
    public void filtersAndSearchesProducts() throws Exception {
        signedIn();
        // Two products are published and one has state 2, so only Tea pot passes the Unpublished
        // filter.
        product("Tea cup", "4", 1);
        product("Tea pot", "25", 2);
        product("Spoon", "2", 1);
        app.click("nav_product");
        assertTrue(app.texts().containsAll(List.of("Tea cup", "Tea pot", "Spoon")));

        app.click("ll_status").clickText("Unpublished");
        assertTrue(app.texts().contains("Tea pot"));
        assertFalse(app.texts().contains("Tea cup"));

        // The search runs on the IME search action rather than on typing, and settle lets the
        // results load. Both Tea rows match the lowercase tea while Spoon doesn't. Tea cup shows
        // even though Unpublished was picked earlier, so the test expects the search not to keep
        // that filter.
        app.click("tv_search").type("et_input", "tea");
        ((TextView) app.find("et_input")).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        app.settle();
        assertTrue(app.texts().containsAll(List.of("Tea cup", "Tea pot")));
        assertFalse(app.texts().contains("Spoon"));
    }
}
