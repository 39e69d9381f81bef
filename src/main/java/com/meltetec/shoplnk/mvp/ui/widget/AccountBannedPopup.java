/*
 * Shows a centred popup saying the account is suspended, with the given text inserted into the
 * hint string and a confirm button that closes it.
 */
package com.meltetec.shoplnk.mvp.ui.widget;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.meltetec.shoplnk.R;

/**
 * Tells the user the account is suspended, with the given e-mail address or reason.
 */
public class AccountBannedPopup extends CenterPopupView {
    /**
     * This is inserted as the format argument of account_banned_hint.
     */
    private final String mText;

    public AccountBannedPopup(@NonNull Context context, String text) {
        super(context);
        mText = text;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_account_banned_popup;
    }

    /**
     * A null text is formatted as an empty string, so the message never shows "null".
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_content)).setText(getContext().getString(R.string.account_banned_hint, mText == null ? "" : mText));
        findViewById(R.id.tv_confirm).setOnClickListener(v -> dismiss());
    }
}
