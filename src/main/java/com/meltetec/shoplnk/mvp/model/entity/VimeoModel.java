/*
 * Holds video embed metadata: provider, title, description, upload date, duration, video id,
 * sizes, author and thumbnail links. Sizes, duration and id are ints, while is_plus and
 * upload_date stay strings.
 */
package com.meltetec.shoplnk.mvp.model.entity;

public class VimeoModel {
    public String type;
    public String version;
    public String provider_url;
    public String provider_name;
    public String title;
    public String description;
    public String upload_date;
    public int thumbnail_width;
    public int duration;
    public String is_plus;
    public String account_type;
    public int video_id;
    public int width;
    public int thumbnail_height;
    public String author_name;
    public String html;
    public String thumbnail_url;
    public String uri;
    public int height;
    public String thumbnail_url_with_play_button;
    public String author_url;
}
