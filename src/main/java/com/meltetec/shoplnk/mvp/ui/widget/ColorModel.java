/*
 * Holds one colour picker swatch: its colour string, whether it is selected and an image resource.
 */
package com.meltetec.shoplnk.mvp.ui.widget;

/**
 * One swatch of a colour picker list.
 */
public class ColorModel {
    public String color;
    public boolean selected;
    /**
     * Neither constructor sets this, so it stays 0 until assigned.
     */
    public int imgResId;

    public ColorModel(String color) {
        this.color = color;
    }

    public ColorModel(String color, boolean selected) {
        this.color = color;
        this.selected = selected;
    }
}
