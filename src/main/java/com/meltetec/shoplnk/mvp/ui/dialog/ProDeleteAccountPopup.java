/*
 * A centered notice about deleting an account: pressing its button posts a "delete_account" event
 * and closes the popup.
 */
package com.meltetec.shoplnk.mvp.ui.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.meltetec.shoplnk.R;

import org.simple.eventbus.EventBus;

public class ProDeleteAccountPopup extends CenterPopupView {

    public ProDeleteAccountPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.btn_got_it).setOnClickListener(v -> {
            // Subscribers are matched by the "delete_account" tag.
            EventBus.getDefault().post("", "delete_account");
            dismiss();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_pro_delete_account_popup;
    }
}
