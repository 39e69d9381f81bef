/*
 * Holds id, title, price, image and count for one item, no behavior.
 */
package com.meltetec.shoplnk.mvp.model.entity;

public class RelateInfo {
    public int id;
    public String title;
    public String price;
    public String image;
    public int count;
}
