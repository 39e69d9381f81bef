/*
 * Enumerates twenty named features, each with a fixed int code returned by getValue; the codes run
 * 2 to 11 and 15 to 24, so ordinal() does not match them.
 */
package com.meltetec.shoplnk.mvp.model.entity;

public enum  ProSource {
    Templates(2),
    Insights(3),
    LinkSEO(4),
    URLBuilder(5),
    GoogleAnalytics(6),
    Pixel(7),
    VideoCount(8),
    ProductCount(9),
    GalleryCount(10),
    ProductImages(11),
    FBPost(15),
    IGPost(16),
    CustomDomain(17),
    SubDomain(18),
    Membership(19),
    SiteCount(20),
    RemoveBrand(21),
    FormCustomize(22),
    CmptButtonTheme(23),
    TabCustomize(24);

    private int value;

    ProSource(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
