// Replacement of Kongzue DialogV3 (com.kongzue.dialog, not served): text style of a dialog button.
package com.kongzue.dialog.util;

public class TextInfo {

    private int fontColor;

    public TextInfo setFontColor(int fontColor) {
        this.fontColor = fontColor;
        return this;
    }

    public int getFontColor() {
        return fontColor;
    }
}
