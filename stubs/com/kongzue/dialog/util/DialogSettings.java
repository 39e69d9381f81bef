// Replacement of Kongzue DialogV3 (com.kongzue.dialog, not served): the global style setting. The
// stand-in's dialogs have one plain look, so the style is only kept.
package com.kongzue.dialog.util;

public class DialogSettings {

    public static STYLE style;

    public enum STYLE {
        STYLE_IOS
    }
}
