// Replacement of XPopup 1.8 (com.lxj.xpopup, not served): a popup is a view holding the app's
// layout (getImplLayoutId); show() puts it in a full-screen translucent Dialog over a shadow that
// dismisses on a tap (dismissOnTouchOutside), back dismisses unless dismissOnBackPressed is off.
// onCreate runs once, on the first show; onShow and onDismiss follow the animations.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.animator.PopupAnimator;

public abstract class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo = new PopupInfo();
    private View mContent;
    private boolean mCreated;
    private Dialog mDialog;
    private PopupAnimator mAnimator;
    private boolean mDismissing;
    // not View.post: a popup whose Dialog went (back pressed) is detached and would never run it
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public BasePopupView(@NonNull Context context) {
        super(context);
        // taps on the popup stay off the shadow behind it
        setClickable(true);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** 0: no limit. */
    protected int getMaxWidth() {
        return 0;
    }

    /** null: the content fades in and out. */
    protected PopupAnimator getPopupAnimator() {
        return null;
    }

    public View getPopupContentView() {
        return mContent;
    }

    /** Where the popup sits on the full-screen shadow. */
    protected abstract LayoutParams popupLayoutParams();

    public BasePopupView show() {
        if (mDialog != null) return this;
        if (mContent == null && getImplLayoutId() != 0) {
            mContent = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            addView(mContent);
        }
        FrameLayout shadow = new FrameLayout(getContext());
        shadow.setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : 0);
        shadow.setOnClickListener(v -> {
            if (popupInfo.dismissOnTouchOutside) dismiss();
        });
        shadow.addView(this, popupLayoutParams());
        mDialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        mDialog.setContentView(shadow);
        mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mDialog.setCancelable(popupInfo.dismissOnBackPressed);
        mDialog.setOnCancelListener(d -> dismiss());
        mDialog.show();
        if (!mCreated) {
            mCreated = true;
            onCreate();
        }
        mAnimator = getPopupAnimator();
        if (mAnimator == null) mAnimator = new FadeAnimator(mContent != null ? mContent : this);
        mAnimator.initAnimator();
        mAnimator.animateShow();
        mHandler.postDelayed(this::onShow, PopupAnimator.DURATION);
        return this;
    }

    public void dismiss() {
        dismissWith(null);
    }

    /** after runs once the popup is gone. */
    public void dismissWith(Runnable after) {
        if (mDialog == null || mDismissing) return;
        mDismissing = true;
        mAnimator.animateDismiss();
        mHandler.postDelayed(() -> {
            mDialog.dismiss();
            ((ViewGroup) getParent()).removeView(this);
            mDialog = null;
            mDismissing = false;
            onDismiss();
            if (after != null) after.run();
        }, PopupAnimator.DURATION);
    }

    public boolean isDismiss() {
        return mDialog == null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int max = getMaxWidth();
        if (max > 0 && MeasureSpec.getSize(widthMeasureSpec) > max) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private static class FadeAnimator extends PopupAnimator {
        FadeAnimator(View target) {
            super(target);
        }

        @Override
        public void initAnimator() {
            targetView.setAlpha(0f);
        }

        @Override
        public void animateShow() {
            targetView.animate().alpha(1f).setDuration(DURATION).start();
        }

        @Override
        public void animateDismiss() {
            targetView.animate().alpha(0f).setDuration(DURATION).start();
        }
    }
}
