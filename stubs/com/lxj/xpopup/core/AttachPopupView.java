// Replacement of XPopup 1.8 (com.lxj.xpopup, not served): a popup below the view given to
// XPopup.Builder.atView (above it when there is no room below), aligned on its left edge or
// centred on it (isCenterHorizontal).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

public class AttachPopupView extends BasePopupView {

    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected LayoutParams popupLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View anchor = popupInfo.atView;
        View parent = (View) getParent();
        if (anchor == null || parent == null) return;
        int[] a = new int[2];
        int[] p = new int[2];
        anchor.getLocationOnScreen(a);
        parent.getLocationOnScreen(p);
        float x = popupInfo.isCenterHorizontal ? a[0] + (anchor.getWidth() - getWidth()) / 2f : a[0];
        float y = a[1] + anchor.getHeight();
        if (y + getHeight() > p[1] + parent.getHeight() && a[1] - getHeight() >= p[1]) y = a[1] - getHeight();
        setX(Math.max(0, Math.min(x - p[0], parent.getWidth() - getWidth())));
        setY(y - p[1]);
    }
}
