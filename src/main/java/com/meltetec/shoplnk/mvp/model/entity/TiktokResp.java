/*
 * Holds embed metadata: title, author, provider, html snippet and thumbnail. width and height are
 * strings, while the thumbnail sizes are ints.
 */
package com.meltetec.shoplnk.mvp.model.entity;

public class TiktokResp {
    public String version;
    public String title;
    public String author_url;
    public String author_name;
    public String width;
    public String provider_url;
    public String type;
    public String height ;
    public String html;
    public String thumbnail_url;
    public int thumbnail_width;
    public int thumbnail_height;
    public String provider_name;
}
