/*
 * A centered dialog for editing a placeholder text for one numbered part. The field is pre-filled
 * with the current placeholder and the cursor is placed at its end. Both buttons hide the keyboard
 * first. Save posts a Bundle with "part" and "placeholder" under "edit_placeholder" and closes;
 * cancel only closes. Bindings made in onCreate are released in onDismiss.
 */
package com.meltetec.shoplnk.mvp.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.KeyboardUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.meltetec.shoplnk.R;

import org.simple.eventbus.EventBus;

public class PlaceholderTextPpw extends CenterPopupView {

    @BindView(R.id.et_placeholder)
    EditText mEtPlaceholder;

    private int mPart;
    private String mPlaceholder;
    private Unbinder mUnbinder;

    public PlaceholderTextPpw(@NonNull Context context, String placeholder, int part) {
        super(context);
        mPlaceholder = placeholder;
        mPart = part;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        mUnbinder = ButterKnife.bind(this);
        // A null or empty placeholder leaves the field blank. Otherwise setSelection(length) puts
        // the cursor after the last character.
        if (!TextUtils.isEmpty(mPlaceholder)) {
            mEtPlaceholder.setText(mPlaceholder);
            mEtPlaceholder.setSelection(mPlaceholder.length());
        }
    }

    @Override
    protected void onDismiss() {
        // The guard covers a dismiss that happens before onCreate bound the views.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }

        super.onDismiss();
    }

    @OnClick({R.id.btn_cancel, R.id.btn_save})
    public void onViewClicked(View view) {
        // Hiding the keyboard before dismissing keeps it from staying open over the screen
        // underneath.
        KeyboardUtils.hideSoftInput(mEtPlaceholder);
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_save:
                Bundle bundle = new Bundle();
                bundle.putInt("part", mPart);
                // Whatever the field holds is posted, including an empty string.
                bundle.putString("placeholder", mEtPlaceholder.getText().toString());
                EventBus.getDefault().post(bundle, "edit_placeholder");
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_placeholder_text_popup;
    }
}
