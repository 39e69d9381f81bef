// Replacement of XPopup 1.8 (com.lxj.xpopup, not served): a popup in the middle of the screen,
// at most getMaxWidth() wide (by default 4/5 of the window).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

import com.lxj.xpopup.util.XPopupUtils;

public class CenterPopupView extends BasePopupView {

    public CenterPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getWindowWidth(getContext()) * 4 / 5;
    }

    @Override
    protected LayoutParams popupLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }
}
