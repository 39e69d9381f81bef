// Replacement of XPopup 1.8 (com.lxj.xpopup, not served): a centred title, message and
// cancel/confirm buttons. With bindLayout the app's layout is used: its TextViews tv_title,
// tv_content, tv_cancel and tv_confirm are found by name; without it the views are built in code.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Keeps the title, message, button texts and listeners, and puts them on views only in onCreate,
 * which runs on the first show, so texts set after that are never shown. A bound layout must hold
 * TextViews named tv_title, tv_content, tv_cancel and tv_confirm, or the first show throws
 * IllegalStateException. An empty title or message hides its view. Each button runs its listener,
 * then dismisses.
 */
public class ConfirmPopupView extends CenterPopupView {

    private int mBindLayoutId;
    private CharSequence mTitle, mContent, mCancelText, mConfirmText;
    private OnConfirmListener mConfirmListener;
    private OnCancelListener mCancelListener;
    private boolean mHideCancel;

    public ConfirmPopupView(@NonNull Context context, CharSequence title, CharSequence content,
                            CharSequence cancelText, CharSequence confirmText, OnConfirmListener confirmListener,
                            OnCancelListener cancelListener, boolean hideCancel) {
        super(context);
        mTitle = title;
        mContent = content;
        mCancelText = cancelText != null ? cancelText : context.getString(android.R.string.cancel);
        mConfirmText = confirmText != null ? confirmText : context.getString(android.R.string.ok);
        mConfirmListener = confirmListener;
        mCancelListener = cancelListener;
        mHideCancel = hideCancel;
    }

    public ConfirmPopupView bindLayout(int layoutId) {
        mBindLayoutId = layoutId;
        return this;
    }

    public ConfirmPopupView setCancelText(CharSequence cancelText) {
        mCancelText = cancelText;
        return this;
    }

    public ConfirmPopupView setConfirmText(CharSequence confirmText) {
        mConfirmText = confirmText;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return mBindLayoutId;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView title, content, cancel, confirm;
        if (mBindLayoutId != 0) {
            title = find("tv_title");
            content = find("tv_content");
            cancel = find("tv_cancel");
            confirm = find("tv_confirm");
        } else {
            LinearLayout box = new LinearLayout(getContext());
            box.setOrientation(LinearLayout.VERTICAL);
            box.setBackgroundColor(Color.WHITE);
            int pad = (int) (16 * getResources().getDisplayMetrics().density);
            box.setPadding(pad, pad, pad, pad);
            title = new TextView(getContext());
            content = new TextView(getContext());
            LinearLayout buttons = new LinearLayout(getContext());
            buttons.setGravity(Gravity.END);
            cancel = new TextView(getContext());
            confirm = new TextView(getContext());
            cancel.setPadding(pad, pad, pad, 0);
            confirm.setPadding(pad, pad, 0, 0);
            title.setTextSize(18);
            title.setTextColor(Color.BLACK);
            box.addView(title);
            box.addView(content);
            buttons.addView(cancel);
            buttons.addView(confirm);
            box.addView(buttons);
            addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        title.setText(mTitle);
        title.setVisibility(TextUtils.isEmpty(mTitle) ? GONE : VISIBLE);
        content.setText(mContent);
        content.setVisibility(TextUtils.isEmpty(mContent) ? GONE : VISIBLE);
        cancel.setText(mCancelText);
        cancel.setVisibility(mHideCancel ? GONE : VISIBLE);
        confirm.setText(mConfirmText);
        cancel.setOnClickListener(v -> {
            if (mCancelListener != null) mCancelListener.onCancel();
            dismiss();
        });
        confirm.setOnClickListener(v -> {
            if (mConfirmListener != null) mConfirmListener.onConfirm();
            dismiss();
        });
    }

    private TextView find(String idName) {
        View view = findViewById(getResources().getIdentifier(idName, "id", getContext().getPackageName()));
        if (view == null) throw new IllegalStateException("bound layout has no TextView " + idName);
        return (TextView) view;
    }
}
