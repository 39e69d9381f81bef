/*
 * Id and title pair with a selection flag; the two-argument constructor leaves isSelected false,
 * and the three-argument one sets it.
 */
package com.meltetec.shoplnk.mvp.model.entity;

public class TypeBean {
    public String id;
    public String title;
    public boolean isSelected;

    public TypeBean(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public TypeBean(String id, String title, boolean isSelected) {
        this(id, title);
        this.isSelected = isSelected;
    }
}
