// Replacement of XPopup 1.8 (com.lxj.xpopup, not served): what XPopup.Builder sets on a popup.
package com.lxj.xpopup.core;

import android.view.View;

public class PopupInfo {
    public View atView;
    public boolean hasShadowBg = true;
    public boolean isCenterHorizontal;
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
}
