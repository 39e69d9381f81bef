/*
 * Shared compile-time constants for the whole app: service and asset address prefixes, numeric
 * codes for page, component, click-action, form-part and account-state kinds, intent and storage
 * key strings, small limits, and a font file list. As interface fields, each one is implicitly
 * public, static and final, so any class can read it directly or by implementing the interface.
 * Several groups reuse the same small numbers. A code therefore only means something next to the
 * field or key it is compared with, never on its own.
 */
package com.meltetec.shoplnk.app;

public interface IConstants {
    // When this system property holds an address (e.g. http://127.0.0.1:8080), every request and
    // upload goes there instead, keeping its path: it points the app at the stand-in server.
    String SERVER_PROPERTY = "shoplnk.server";
    //cdn host
    String CDN_HOST = "https://assets.example/";
    /**
     * Like CDN_HOST, this ends with a slash, so a relative path joined to it must not start with
     * another slash or the address gets a double slash.
     */
    String IMAGE_URL_PREFIX = "https://images.example/";
    String PRIVACY_POLICY_URL = "https://app-site.example/legal/privacy.html";
    String TERM_OF_SERVICE_URL = "https://app-site.example/legal/service.html";
    /**
     * Overview codes run 1 to 3 and overlap other groups, e.g. 2 is also TYPE_PHOTO and
     * PAGE_TYPE_BLANK.
     */
    int OVERVIEW_TYPE_USER = 1;
    int OVERVIEW_TYPE_VISIT = 2;
    int OVERVIEW_TYPE_CLICK = 3;
    /**
     * BLOCKED is 0, so an int state left at Java's default value of 0 compares equal to blocked,
     * not to normal.
     */
    int ACCOUNT_STATE_BLOCKED = 0;
    int ACCOUNT_STATE_NORMAL = 1;
    int ACCOUNT_STATE_TRUSTED = 2;
    int ACCOUNT_STATE_SUSPICIOUS = 3;
    /**
     * Source kinds 1 to 7; 6 and 7 are also PAGE_TYPE_PRODUCT and COMPONENT_TYPE_SLIDE, so the
     * groups must not be mixed in one comparison.
     */
    int TYPE_ALBUM = 1;
    int TYPE_PHOTO = 2;
    int TYPE_IG = 3;
    int TYPE_FB = 4;
    int TYPE_FB_PAGE = 5;
    int TYPE_PRODUCT = 6;
    int TYPE_GALLERY = 7;
    int PRO_GRADE_PERSONAL = 1;
    int PRO_GRADE_BUSINESS = 2;
    int IMAGE_MAX_COUNT = 16;
    int PWD_MIN_LENGTH = 6;
    String BUNDLE_PAGE_TYPE = "BUNDLE_PAGE_TYPE";
    String BUNDLE_COMPONENT_ID = "BUNDLE_COMPONENT_ID";
    String BUNDLE_COMPONENT_RELATE_PAGE = "BUNDLE_COMPONENT_RELATE_PAGE";
    String BUNDLE_COMPONENT_RELATE_PRODUCT = "BUNDLE_COMPONENT_RELATE_PRODUCT";
    String BUNDLE_COMPONENT_RELATE_COLLECTION = "BUNDLE_COMPONENT_RELATE_COLLECTION";
    int BUNDLE_FROM_CONTENT = 1;
    int BUNDLE_FROM_PAGE = 2;
    String EXTRA_FORM_TYPE = "EXTRA_FORM_TYPE";
    /**
     * Page type codes are split across two runs: 1 to 4 here and 5, 6 and 8 to 11 below the click
     * actions, with 7 unused.
     */
    int PAGE_TYPE_LINK = 1;  //normal
    int PAGE_TYPE_BLANK = 2;  //blank
    int PAGE_TYPE_VIDEO = 3;  //video
    int PAGE_TYPE_GALLERY = 4;  //gallery
    /**
     * Click action codes 1 to 4 share their numbers with the first four page types.
     */
    int CLICK_ACTION_LINK_URL = 1;
    int CLICK_ACTION_PAGE = 2;
    int CLICK_ACTION_PRODUCT = 3;
    int CLICK_ACTION_COLLECTION = 4;
    int PAGE_TYPE_BIO_LINK = 5;  //bio_link
    int PAGE_TYPE_PRODUCT = 6;  //product
    int PAGE_TYPE_ABOUT = 8;  //about
    int PAGE_TYPE_SUBS = 9;  //subscribe
    int PAGE_TYPE_CONTACT = 10;
    int PAGE_TYPE_BIO = 11;  //bio
    String BUNDLE_TAB_INDEX = "BUNDLE_TAB_INDEX";
    String OS = "Android";
    String FROM_CONTENT = "content";
    String FROM_PAGE = "page";
    String FROM_TAB = "tab";
    /**
     * One Base64 string, not a key object; code using it has to Base64-decode it before building a
     * public key from the bytes.
     */
    String RSA_PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCT0a/EmPgkYwrskLkOqKjMQ8Yi3FPx/9nRqtSf5HcFCkvlac3N47lxEgUCNlJoq+x510BHDSJWg31Ve6YhEVfWG3IgHhMBH+sVEo58Z81+qtFxnVoIhUpzyM/G/mvgpAD/qFU3p0STp/7NZAnRkWu14Ef7x04hRlbH0+HipI3w8wIDAQAB";
    String KEY_LOCALE = "KEY_LOCALE";
    /**
     * These keys are lower case, unlike the upper-case BUNDLE_ keys above; a reader has to pass
     * exactly the text the writer used, case included.
     */
    String KEY_IS_CREATE = "is_create";
    String KEY_FROM = "from";
    String FROM_BIO_SHOP = "bio_shop";
    String KEY_EMAIL = "email";
    String KEY_UID = "uid";
    String KEY_TOKEN = "token";
    String KEY_EXPIRED = "expired";
    String KEY_USER = "user";
    String KEY_LINK_ID = "link_id";
    String KEY_PAGE_ID = "page_id";
    String KEY_SITE_TYPE = "site_type";
    String KEY_PLATFORM = "platform";
    String KEY_TITLE = "title";
    String KEY_URL = "url";
    String KEY_PAGE_INFO = "page_info";
    String KEY_FACEBOOK_LOGIN = "facebook_login";
    String KEY_FB_USER_INFO = "fb_user_info";
    String KEY_GOOGLE_SIGN_IN = "google_signin";
    String KEY_IG_USER_INFO = "ig_user_info";
    int SITE_TYPE_NORMAL = 1;
    int SITE_TYPE_BIO = 2;
    // review
    String KEY_IS_REVIEWED = "KEY_IS_REVIEWED";
    String KEY_PUBLISHED_COUNT = "KEY_PUBLISHED_COUNT";
    String KEY_REVIEWED_TIME = "KEY_REVIEWED_TIME";
    String KEY_REVIEWED_VERSION = "KEY_REVIEWED_VERSION";
    int PAGE_LIMIT = 12;
    // vimeo
    String VIMEO_REGULAR_SCHEME = "https://vimeo.com/";
    /**
     * VIMEO_REGULAR_SCHEME is a prefix of the channel, group, album and on-demand forms, so a
     * startsWith check must test those first to tell them apart.
     */
    String VIMEO_CHANNEL_SCHEME = "https://vimeo.com/channels/";
    String VIMEO_GROUP_SCHEME = "https://vimeo.com/groups/";
    String VIMEO_ALBUM_SCHEME = "https://vimeo.com/album/";
    String VIMEO_ONDEMAND_SCHEME = "https://vimeo.com/ondemand/";
    int ICON_FOR_BUTTON = 1;
    int ICON_FOR_SOCIAL = 2;
    int ICON_FOR_TAB = 3;
    int ICON_FOR_CHANNEL = 4;
    // youtube
    String YOUTUBE_SHORT_SCHEME = "https://youtu.be/";
    /**
     * The two embed forms differ only by the www host, so a prefix match has to list both of them.
     */
    String YOUTUBE_REGULAR_SCHEME = "https://www.youtube.com/watch?v=";
    String YOUTUBE_EMBED_SCHEME = "https://youtube.com/embed/";
    String YOUTUBE_EMBED_FULL_SCHEME = "https://www.youtube.com/embed/";
    // tiktok
    String TIKTOK_SCHEME = "https://www.tiktok.com/";
    // twitch
    String TWITCH_CHANNEL_SCHEME = "https://www.twitch.tv/";
    String TWITCH_CLIP_SCHEME = "https://clips.twitch.tv/";
    /**
     * This starts with TWITCH_CHANNEL_SCHEME, so a startsWith check must test it first if video
     * links are to be told apart.
     */
    String TWITCH_VIDEO_SCHEME = "https://www.twitch.tv/videos";
    //INSTAGRAM
    String IG_CLIENT_ID = "YOUR_IG_CLIENT_ID";
    /**
     * The settings and feed flows each have their own redirect address, and the two differ in a
     * single path segment.
     */
    String IG_SETTINGS_REDIRECT_URI = "https://api.app-site.example/v1.0/app/android/ig/newauth.settings/callback/";
    String IG_FEED_REDIRECT_URI = "https://api.app-site.example/v1.0/app/android/ig/newauth.feed/callback/";
    String IG_OAUTH_URL = "https://api.instagram.com/oauth/authorize";
    /**
     * The value code selects the OAuth 2.0 authorization code flow, in which the returned code is
     * later exchanged for a token.
     */
    String RESPONSE_TYPE = "code";
    /**
     * Scopes are joined by commas with no spaces.
     */
    String OAUTH_SCOPE = "user_profile,user_media";
    //Mailchimp
    String MC_CLIENT_ID = "YOUR_MC_CLIENT_ID";
    String MC_REDIRECT_URI = "https://api.app-site.example/v1.0/app/android/mc/authv1.4/callback/";
    String MC_OAUTH_URL = "https://login.mailchimp.com/oauth2/authorize";
    /**
     * Interface arrays are final only as references, so any class can still overwrite their
     * elements; if a font is chosen by index, reordering this list changes which file that index
     * names.
     */
    String[] fonts = {
            "Aleo-Light-5.otf",
            "Aleo-Regular-7.otf",
            "LoraItalic.ttf",
            "Pacifico-1.ttf",
            "Raleway-Regular-2.ttf",
            "Akrobat-Regular.otf",
            "ProzaLibre-Regular.ttf",
            "Archivo-Regular.ttf",
            "Merriweather-Regular.ttf",
            "Poppins-Medium.ttf",
            "Montserrat-Regular.ttf",
            "Nunito-Black.ttf",
            "MavenPro.ttf",
            "OpenSans.ttf",
            "FuturaBkBTBook.ttf",
            "PlayfairDisplay.ttf",
            "Archive-Regular.ttf",
            "Arciform.ttf",
            "Bavro-Regular.ttf",
            "Blenda-Script.ttf",
            "Lumberjack.ttf",
            "Manteka.ttf",
            "Pirou-Regular.ttf",
            "Prime-Regular.ttf",
    };
    String BUNDLE_COLLECTION_ID = "BUNDLE_COLLECTION_ID";
    int REFRESH = 0;
    int LOAD_MORE = 1;
    String FROM_FB = "facebook";
    String FROM_DIRECT = "manual";
    String FROM_IG = "instagram";
    int POST_FOR_PRODUCT = 1;
    int POST_FOR_GALLERY = 2;
    int POST_FOR_PRODUCT_IMG = 3;
    /**
     * The WHAT_EDIT_TEMPLATE_ codes start at 4 and skip 6, so they do not overlap the
     * BUTTON_CUSTOM_ values 1 to 3.
     */
    int BUTTON_CUSTOM_TEXT = 1;
    int BUTTON_CUSTOM_BUTTON = 2;
    int BUTTON_CUSTOM_THUMBNAIL = 3;
    int WHAT_EDIT_TEMPLATE_BUTTON_COLOR = 4;
    int WHAT_EDIT_TEMPLATE_BUTTON_TEXT_COLOR = 5;
    int WHAT_EDIT_TEMPLATE_THUMBNAIL_COLOR = 7;
    // component types
    int COMPONENT_TYPE_BANNER = 1;
    int COMPONENT_TYPE_SOCIAL = 2;
    int COMPONENT_TYPE_VIDEO = 3;
    int COMPONENT_TYPE_IMAGE_AND_GALLERY = 4;
    int COMPONENT_TYPE_PROFILE = 5;
    int COMPONENT_TYPE_PRODUCT = 6;
    int COMPONENT_TYPE_SLIDE = 7;
    int COMPONENT_TYPE_TEXT = 8;
    int COMPONENT_TYPE_FORM = 9;
    int COMPONENT_TYPE_BUTTON = 10;
    int COMPONENT_TYPE_COLLECTION = 11;
    // form
    int PART_SUBS_NAME = 5;
    int PART_SUBS_EMAIL = 2;
    int PART_CONTACT_NAME = 6;
    int PART_CONTACT_ADDRESS = 5;
    int PART_CONTACT_EMAIL = 7;
    int PART_CONTACT_SUBJECT = 8;
    int PART_CONTACT_MSG = 9;

    /**
     * Shares the value 1 with several other codes, e.g. BUTTON_CUSTOM_TEXT and REFRESH is 0.
     */
    int WHAT_UPDATE_FORM_COMPONENT = 1;
}
