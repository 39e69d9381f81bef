/*
 * Plain mutable holder that pairs a title with an icon resource id and an int type, all set by its
 * one constructor.
 */
package com.meltetec.shoplnk.mvp.model.entity;

public class ProductTypeItem {
    public String title;
    public int iconResId;
    public int type;

    public ProductTypeItem(String title, int iconResId, int type) {
        this.title = title;
        this.iconResId = iconResId;
        this.type = type;
    }
}
