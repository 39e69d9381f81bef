/*
 * String tags naming app events, one constant per event; interface fields are implicitly public
 * static final, so callers read them directly. All values are distinct, and they mix upper and
 * lower case.
 */
package com.meltetec.shoplnk.app;

public interface EventBusTags {
    /**
     * The value is upper case while most later tags are lower case; copy the constant rather than
     * retyping the string.
     */
    String TAG_SORT_PRODUCT = "SORT_PRODUCT";
    String TAG_UPDATE_URL = "update_url";
    String SORT_OVERVIEW = "sort_overview";
    String UPDATE_URL_BUILDER = "update_url_builder";
    String UPDATE_PAGE_PRODUCT = "update_page_product";
    String UPDATE_CONTENT_PRODUCT = "update_content_product";
    String DELETE_PRODUCT = "delete_product";
    String TAG_ADD_TAB = "add_tab";
    String TAG_CHOOSE_CHANNEL = "choose_channel";
    String TAG_PRODUCT_UPDATED = "product_updated";
    String TAG_PAYMENT_SUCCESS = "payment_success";
    String TAG_REFRESH_MC = "refresh_mc";
    /**
     * Distinct from refresh_mc even though it starts with it.
     */
    String TAG_REFRESH_MC_LIST = "refresh_mc_list";
    String SWITCH_LINK = "switch_link";
    String BATCH_ADD_BUTTONS = "batch_add_buttons";
    String TAG_EDIT_SUBMIT = "edit_submit";
    String TAG_EDIT_PLACEHOLDER = "edit_placeholder";
    String TAG_EDIT_TITLE = "edit_title";
    String TAG_DELETE_BUTTON = "delete_button";
    String TAG_SWITCH_PAGE = "switch_page";
    String TAG_EDIT_PRODUCT = "edit_product";
    String TAG_EDIT_BUTTON = "edit_button";
    String EDIT_FORM = "edit_form";
    String EDIT_FORM_PLACEHOLDER = "edit_form_placeholder";
    String EDIT_PRODUCT_LABEL = "edit_product_label";
    String EDIT_PRODUCT_DESC = "edit_product_desc";
    String EDIT_PRODUCT_IMAGE = "edit_product_image";
    String EDIT_PRODUCT_CHANNEL = "edit_product_channel";
    String TAG_DELETE_ACCOUNT = "delete_account";
    String SELECT_IMG_FROM_FEED = "select_img_from_feed";
    String CHANGE_COLOR = "change_color";
    String RESET_COLOR = "reset_color";
    String UPDATE_COLOR = "update_color";
    String CHANGE_ICON = "change_icon";
    String TAG_REFRESH_COLLECTION_LIST = "REFRESH_COLLECTION_LIST";
    String MSG_DELETED = "msg_deleted";
    /**
     * From here on several tags use an upper-case value equal to the constant name.
     */
    String TAG_SLIDE_DELETED = "TAG_SLIDE_DELETED";
    String TAG_CREATE_OR_UPDATE_SLIDE = "TAG_CREATE_OR_UPDATE_SLIDE";
    /**
     * Word order in the value differs from the constant name: the value reads
     * TAG_GALLERY_REPLACE_IMAGE.
     */
    String TAG_REPLACE_GALLERY_IMAGE = "TAG_GALLERY_REPLACE_IMAGE";
    /**
     * Likewise the value reads TAG_GALLERY_ADD_IMAGE, not TAG_ADD_GALLERY_IMAGE.
     */
    String TAG_ADD_GALLERY_IMAGE = "TAG_GALLERY_ADD_IMAGE";
    String PWD_SET_FINISH = "pwd_set_finish";
    String TAG_SITE_CHANGED = "site_changed";
    String TAG_PAGE_CHANGED = "TAG_PAGE_CHANGED";
    String TAG_TAB_PAGE_CHANGED = "tab_page_changed";
    String TAG_EDIT_VIDEO = "edit_video";
    String TAG_ACCOUNT_BLOCKED = "TAG_ACCOUNT_BLOCKED";
    String TAG_BUTTON_CUSTOMIZE_SUCCEED = "TAG_BUTTON_CUSTOMIZE_SUCCEED";
    String REFRESH_PAGE_LIST = "refresh_page_list";
    String UPDATE_SEO = "update_seo";
    String UPDATE_FACEBOOK_PIXEL = "update_facebook_pixel";
    String BATCH_ADD_GALLERY = "batch_add_gallery";
    String UPDATE_GOOGLE_ANALYTICS = "update_google_analytics";
    String TAG_EDIT_GALLERY = "edit_gallery";
}
