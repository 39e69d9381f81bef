package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;
import java.util.function.LongSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static server.Server.fail;
import static server.Server.obj;

/**
 * Templates and icons (api.md group O), read-only catalogues, and the outside services the app
 * calls by absolute URL (group S, answered at the same paths): the link-check rules and page
 * templates JSON of the CDN, Vimeo and TikTok oEmbed, answered from the URL given, and YouTube's
 * video thumbnails (img.youtube.com/vi/ID/sddefault.jpg). Their pictures are plain placeholders:
 * art/RRGGBB/WxH/NAME.png is a solid PNG of that colour and size.
 */
final class Catalog {
    static final String CDN = "https://shop.linkcdn.cc/";
    static final Pattern ART = Pattern.compile("art/([0-9a-f]{6})/(\\d{1,4})x(\\d{1,4})/[\\w.-]+\\.png"),
            VIMEO = Pattern.compile("vimeo\\.com/(?:.*/)?(\\d{1,12})"),
            TIKTOK = Pattern.compile("tiktok\\.com/@([\\w.-]+)/video/(\\d+)");
    /** id | part (1 shop, 2 bio) | fee (1 paid plan) | title | colour | font (its key, a file in assets/fonts) */
    static final List<JsonObject> THEMES = rows("""
            1|1|0|Classic|3f51b5|OpenSans.ttf
            2|1|0|Market|2e7d32|Nunito-Black.ttf
            3|1|1|Boutique|ad1457|PlayfairDisplay.ttf
            4|2|0|Simple|546e7a|OpenSans.ttf
            5|2|0|Sunny|f9a825|Montserrat-Regular.ttf
            6|2|1|Midnight|212121|Poppins-Medium.ttf""", f -> {
        String dflt = "[" + obj("module", "tab", "template", obj("text", obj("font", f[5], "color", "#222222"),
                "button", obj("style", "fill", "color", "#" + f[4]), "thumbnail", obj("style", "round", "radius", "8", "color", "#ffffff"))) + "]";
        return obj("id", Integer.parseInt(f[0]), "type", 1, "fee", Integer.parseInt(f[2]), "image", "art/" + f[4] + "/300x600/theme" + f[0] + ".png",
                "iconshow", 1, "text", f[3] + " template", "logo_css", "", "logo_size", "48", "logo_show", 1, "subtype", 0,
                "path", "themes/" + f[3].toLowerCase(), "title", f[3], "default", dflt, "part", Integer.parseInt(f[1]));
    });
    /**
     * The templates' sample site, one for each part, which a new site takes and a template's path
     * shows: its pages with their items, then for each part (1 shop, 2 bio) the cover, home blocks
     * and tabs (page: the index of the page a tab shows; none: the home). Pages on no tab wait in
     * the page library, and the user has room for tabs (six at most) and blocks of their own.
     */
    static final String SAMPLES = """
            {"pages":[{"type":6,"title":"Shop","subs":[]},
               {"type":3,"title":"Videos","subs":[
                 {"type":0,"title":"In the workshop","desc":"How our pieces are made.","image":"art/1ab7ea/640x360/vimeo-76979871.png",
                  "link":"https://vimeo.com/76979871","platform":"vimeo","source":""},
                 {"type":0,"title":"A day at the studio","desc":"","image":"art/1ab7ea/640x360/vimeo-22439234.png",
                  "link":"https://vimeo.com/22439234","platform":"vimeo","source":""}]},
               {"type":4,"title":"Gallery","subs":[{"type":0,"title":"","image":"art/26a69a/800x800/gallery-1.png","link":"","source":""},
                 {"type":0,"title":"","image":"art/80cbc4/800x800/gallery-2.png","link":"","source":""}]},
               {"type":8,"title":"Our story","subs":[{"type":0,"title":"Our story","text":"We are a small workshop making things by hand.",
                 "image":"art/5c6bc0/1280x720/about.png","image_state":1,"link":"","source":""}]},
               {"type":10,"title":"Contact us","subs":[{"type":0,"text":"12 Market Street, Springfield","image":"","image_state":1,
                 "name_title":"Name","name_placeholder":"Your name","email_title":"Email","email_placeholder":"Your email address",
                 "subject_title":"Subject","subject_placeholder":"What is it about?","msg_title":"Message","msg_placeholder":"Your message",
                 "btntext":"Send","thanks_text":"Thanks! We will get back to you soon."}]}],
             "1":{"cover":{"title":"Welcome to our shop","desc":"Hand-made goods, made to last.","image":"art/8d6e63/1200x600/cover.png","state":1},
                  "contents":[{"type":8,"subtype":"cmpt-txt-title2LineDesc","title":"New this season","subtitle":"",
                                "desc":"Fresh pieces from the workshop every week.","state":1,"subs":[]},
                              {"type":4,"subtype":"cmpt-img-titleImage","title":"","state":1,"subs":[{"type":0,"title":"Made by hand",
                                "desc":"","image":"art/ffa726/800x600/made-by-hand.png","btntext":"","link":"","link_type":0,"source":""}]}],
                  "tabs":[{"title":"Home","image":"art/3f51b5/96x96/home.png","image_type":70},
                          {"title":"Shop","image":"art/009688/96x96/shop.png","image_type":71,"page":0},
                          {"title":"Videos","image":"art/ffc107/96x96/star.png","image_type":73,"page":1},
                          {"title":"About","image":"art/03a9f4/96x96/info.png","image_type":72,"page":3}]},
             "2":{"cover":{},"contents":[],
                  "tabs":[{"title":"Shop","image":"art/009688/96x96/shop.png","image_type":71,"page":0},
                          {"title":"Videos","image":"art/ffc107/96x96/star.png","image_type":73,"page":1},
                          {"title":"About","image":"art/03a9f4/96x96/info.png","image_type":72,"page":3}]}}""";
    /** group asked for (1 social, 2 online store, 3 music, 0 other, 7/8 tab icons, 12s buy channels) | subtype | title | colour | link */
    static final List<JsonObject> ICONS = rows("""
            1|1|Facebook|1877f2|https://www.facebook.com/
            1|2|Instagram|c13584|https://www.instagram.com/
            1|3|Twitter|1da1f2|https://twitter.com/
            1|4|YouTube|ff0000|https://www.youtube.com/
            1|5|TikTok|010101|https://www.tiktok.com/@
            1|6|LinkedIn|0a66c2|https://www.linkedin.com/in/
            1|7|WhatsApp|25d366|https://wa.me/
            2|20|Shopify|95bf47|
            2|21|Etsy|f1641e|https://www.etsy.com/shop/
            2|22|Amazon|ff9900|https://www.amazon.com/
            2|23|eBay|e53238|https://www.ebay.com/usr/
            3|30|Spotify|1db954|https://open.spotify.com/
            3|31|Apple Music|fa243c|https://music.apple.com/
            3|32|SoundCloud|ff5500|https://soundcloud.com/
            0|40|E-mail|607d8b|mailto:
            0|41|Website|455a64|https://
            0|42|Phone|8bc34a|tel:
            7|70|Home|3f51b5|
            7|71|Shop|009688|
            7|72|Info|03a9f4|
            7|73|Star|ffc107|
            8|80|Heart|e91e63|
            8|81|Gift|9c27b0|
            12s|120|WhatsApp|25d366|https://wa.me/
            12s|121|Messenger|0084ff|https://m.me/
            12s|122|Etsy|f1641e|https://www.etsy.com/listing/
            12s|123|Amazon|ff9900|https://www.amazon.com/dp/""", f -> obj("group", f[0], "id", 500 + Integer.parseInt(f[1]),
            "type", Integer.parseInt(f[0].replace("s", "")), "subtype", Integer.parseInt(f[1]), "title", f[2],
            "img", "art/" + f[3] + "/96x96/" + f[2].toLowerCase().replace(' ', '-') + ".png", "link", f.length > 4 ? f[4] : ""));

    static void routes(Server s) {
        s.api("GET", "thm/{uid}/theme/list/", r -> {
            List<JsonObject> themes = new ArrayList<>();
            for (JsonObject t : THEMES) if (r.i("part") == 0 || t.get("part").getAsInt() == r.i("part")) themes.add(t);
            return Server.page(r, themes, "themes");
        });
        s.api("GET", "thm/{uid}/icons/", r -> {
            List<JsonObject> icons = new ArrayList<>();
            for (JsonObject i : ICONS) if (!r.has("type") || i.get("group").getAsString().equals(r.s("type"))) icons.add(i);
            return Server.page(r, icons, "icons");
        });
        for (JsonObject t : THEMES) s.route("GET", "/" + t.get("path").getAsString(), r -> {
            r.x.getResponseHeaders().set("Access-Control-Allow-Origin", "*"); // read by the preview page, a local file
            return preview(t);
        });
        s.route("GET", "/static/check/v1/web-check.json", r -> text(CHECK_RULES));
        s.route("GET", "/static/page/tmpl/v1_7_page_tmpl.json", r -> text(PAGE_TEMPLATES.replace("CDN/", CDN)));
        s.route("GET", "/api/oembed.json", r -> {
            Matcher m = VIMEO.matcher(String.valueOf(r.s("url")));
            if (!m.find()) return Server.Raw.json(404, obj("error", "not found"));
            String id = m.group(1), thumb = CDN + "art/1ab7ea/640x360/vimeo-" + id + ".png";
            // Vimeo's oEmbed answers the video's own title, author, description, duration and
            // thumbnail. Here every field is fixed or built from the id alone: id 76979871 gives
            // the title "Vimeo video 76979871", duration 0, and a solid-colour PNG at CDN +
            // art/1ab7ea/640x360/vimeo-76979871.png. An id of ten or more digits gets video_id 0,
            // unlike Vimeo, which gives the real id.
            return Server.Raw.json(200, obj("type", "video", "version", "1.0", "provider_name", "Vimeo",
                    "provider_url", "https://vimeo.com/", "title", "Vimeo video " + id, "description", "", "author_name", "",
                    "author_url", "", "video_id", id.length() < 10 ? Integer.parseInt(id) : 0, "uri", "/videos/" + id,
                    "html", "<iframe src=\"https://player.vimeo.com/video/" + id + "\" width=\"640\" height=\"360\" frameborder=\"0\" allowfullscreen></iframe>",
                    "width", 640, "height", 360, "duration", 0, "thumbnail_url", thumb, "thumbnail_width", 640,
                    "thumbnail_height", 360, "thumbnail_url_with_play_button", thumb));
        });
        s.route("GET", "/oembed", r -> {
            String url = String.valueOf(r.s("url"));
            Matcher m = TIKTOK.matcher(url);
            if (!m.find()) return Server.Raw.json(400, obj("code", 400, "message", "Something went wrong"));
            String user = m.group(1), id = m.group(2);
            // TikTok's oEmbed answers the post's caption as title and its real cover picture. Here
            // the title is built from the handle alone, so .../@shop/video/123 gives "TikTok video
            // by @shop". The thumbnail is a solid-colour 576x1024 PNG named after the video id.
            return Server.Raw.json(200, obj("version", "1.0", "type", "video", "title", "TikTok video by @" + user,
                    "author_name", user, "author_url", "https://www.tiktok.com/@" + user, "provider_name", "TikTok",
                    "provider_url", "https://www.tiktok.com", "width", "100%", "height", "100%",
                    "html", "<blockquote class=\"tiktok-embed\" cite=\"" + url + "\" data-video-id=\"" + id + "\"><a href=\"" + url + "\">@" + user + "</a></blockquote>",
                    "thumbnail_url", CDN + "art/fe2c55/576x1024/tiktok-" + id + ".png", "thumbnail_width", 576, "thumbnail_height", 1024));
        });
        // YouTube serves the video's real JPEG frame at this path. Here the answer is a solid red
        // PNG under the .jpg name, the same for every id. An id with characters outside letters,
        // digits, underscore, dot or dash fails the art pattern, so art gives null.
        s.route("GET", "/vi/{id}/sddefault.jpg", r -> art("art/ff0000/640x480/youtube-" + r.p.get("id") + ".png"));
    }

    /** A theme of the catalogue (a copy); a paid theme needs a paid plan. */
    static JsonObject theme(Server.Req r, int id) {
        for (JsonObject t : THEMES) {
            if (t.get("id").getAsInt() != id) continue;
            if (t.get("fee").getAsInt() == 1 && r.user().m.get("pro").getAsInt() != 1) throw fail(400, "This template needs a paid plan");
            return t.deepCopy();
        }
        throw fail(404, "Template not found");
    }

    /** A theme's settings ([{module, template}], its "default"). */
    static JsonArray config(JsonObject theme) {
        return JsonParser.parseString(theme.get("default").getAsString()).getAsJsonArray();
    }

    /** Gives a new site its part's sample (ids from next; its pages go to pages): the cover, home blocks and tabs. Answers the site. */
    static JsonObject sample(JsonObject site, LongSupplier next, List<JsonObject> pages) {
        JsonObject all = JsonParser.parseString(SAMPLES).getAsJsonObject(), part = all.getAsJsonObject(site.get("part").getAsString());
        JsonArray made = new JsonArray();
        for (JsonElement e : all.getAsJsonArray("pages")) {
            JsonObject o = e.getAsJsonObject(), p = Pages.blank(next.getAsLong(), o.get("title").getAsString(), o.get("type").getAsInt());
            p.add("subs", number(o.getAsJsonArray("subs"), next));
            pages.add(p);
            made.add(p.get("id"));
        }
        part.getAsJsonObject("cover").asMap().forEach(site.getAsJsonObject("cover")::add);
        site.add("contents", number(part.getAsJsonArray("contents"), next));
        for (JsonElement e : part.getAsJsonArray("tabs")) {
            JsonObject t = e.getAsJsonObject(), tab = Sites.tab(next.getAsLong());
            if (t.has("page")) tab.add("relate_id", made.get(t.remove("page").getAsInt()));
            t.asMap().forEach(tab::add);
            Sites.tabs(site).add(tab);
        }
        return site;
    }

    /** The objects of a, and the items (subs) of each, with new ids. */
    static JsonArray number(JsonArray a, LongSupplier next) {
        for (JsonElement e : a) {
            e.getAsJsonObject().addProperty("id", next.getAsLong());
            if (e.getAsJsonObject().has("subs")) number(e.getAsJsonObject().getAsJsonArray("subs"), next);
        }
        return a;
    }

    /**
     * A template's path answers its sample site styled by the template, as the site editor hands a site to
     * renderContent (RenderParamModel JSON): part 1 {banner, media, contents, tab, theme}, part 2 {tab, theme, config};
     * a tab that shows a page carries it (page) and its items (contents), as in a site's detail.
     */
    static Server.Raw preview(JsonObject theme) {
        long[] id = {0};
        List<JsonObject> pages = new ArrayList<>();
        JsonObject site = Pages.show(sample(Sites.make("0", obj(), theme), () -> ++id[0], pages), pages, p -> {
            JsonObject m = p.deepCopy();
            m.remove("subs");
            m.remove("contents");
            return m;
        });
        return Server.Raw.json(200, theme.get("part").getAsInt() == 1
                ? obj("banner", site.get("cover"), "media", site.get("social"), "contents", site.get("contents"), "tab", site.get("tab"), "theme", theme)
                : obj("tab", site.get("tab"), "theme", theme, "config", site.get("config")));
    }

    /** A placeholder picture for an art/... key, or null. */
    static Server.Raw art(String key) {
        Matcher m = ART.matcher(key);
        if (!m.matches()) return null;
        int w = Math.max(1, Integer.parseInt(m.group(2))), h = Math.max(1, Integer.parseInt(m.group(3)));
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        int[] px = new int[w * h];
        Arrays.fill(px, Integer.parseInt(m.group(1), 16));
        img.setRGB(0, 0, w, h, px, 0, w);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new Server.Raw(200, "image/png", out.toByteArray());
    }

    static Server.Raw text(String json) {
        return new Server.Raw(200, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    static List<JsonObject> rows(String table, Function<String[], JsonObject> row) {
        List<JsonObject> out = new ArrayList<>();
        for (String line : table.split("\n")) out.add(row.apply(line.trim().split("\\|", -1)));
        return out;
    }

    /** RegexCheck: what SiteCustomize's content scan blocks, trusts and scores (patterns are case-blind). */
    static final String CHECK_RULES = """
            {"block":{"links":["(paypa1|app1e-id|free-?bitcoin)\\\\."],
              "form":[{"key":"title","threshold":0,"regexp":["(bank|card) ?(pin|password)"]},
                      {"key":"keywords","threshold":0,"regexp":["social security number"]}],
              "keywords":[{"key":"cover","threshold":0,"regexp":["(double|triple) your (bitcoin|crypto)"]},
                          {"key":"keywords","threshold":0,"regexp":["(double|triple) your (bitcoin|crypto)"]}]},
             "white":[{"key":"links","rank":2,"regexp":["^https?://(www\\\\.)?(instagram|facebook|tiktok|youtube)\\\\.com/"]}],
             "commons":[{"group":"scam","rank":3,"rules":[{"key":"keywords","threshold":0,"regexp":["(giveaway|airdrop)"]},
                                                          {"key":"links","threshold":0,"regexp":["(bit\\\\.ly|tinyurl\\\\.com)/"]}]}]}""";

    /** List<PageTemplateWrapper>: kinds of page, each with templates (type 2 a page of contents, 3 of collections). */
    static final String PAGE_TEMPLATES = """
            [{"type":1,"title":"About","template":[{"type":2,"title":"About us","image":"CDN/art/5c6bc0/300x400/about.png","contents":[
                {"type":8,"subtype":"cmpt-txt-desc","title":"About us","desc":"Tell your visitors who you are and what you make."},
                {"type":5,"subtype":"cmpt-prf-imageTitle","title":"Our team","desc":"Introduce the people behind the store."}]}]},
             {"type":2,"title":"Gallery","template":[{"type":2,"title":"Gallery","image":"CDN/art/26a69a/300x400/gallery.png","contents":[
                {"type":4,"subtype":"cmpt-img-listImageRect","title":"Gallery","subs":[]}]}]},
             {"type":3,"title":"Video","template":[{"type":2,"title":"Videos","image":"CDN/art/ef5350/300x400/video.png","contents":[
                {"type":3,"subtype":"cmpt-vdo-videoTitle","title":"Our latest video"}]}]},
             {"type":4,"title":"Products","template":[{"type":2,"title":"Best sellers","image":"CDN/art/ffa726/300x400/products.png","contents":[
                {"type":6,"subtype":"cmpt-prod-rowImageTitlePrice","title":"Best sellers","subs":[]}]},
               {"type":3,"subtype":"cmpt-prod-listImageTitlePrice","title":"Collections","image":"CDN/art/8d6e63/300x400/collections.png","contents":[]}]}]""";
}
