/*
 * Popup dialog for editing a submit-button text and a success message, prefilled from the Bundle
 * given to the constructor. onCreate binds the two text fields and copies the bundle's
 * "submit_text" and "success_message" into them. Save packs the edited texts, plus the bundle's
 * "submit_field", "success_field" and "type", into a fresh Bundle and posts it on the EventBus;
 * Cancel only closes the popup. The views are bound in onCreate and released in onDismiss, so the
 * fields are usable only between those two calls.
 */
package com.meltetec.shoplnk.mvp.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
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

@SuppressLint("ViewConstructor")
public class SubmitSettingsPpw extends CenterPopupView {

    @BindView(R.id.et_submit_text)
    EditText mEtSubmitText;
    @BindView(R.id.et_success_msg)
    EditText mEtSuccessMsg;
    /**
     * Values supplied by the caller; may be null, in which case both fields start empty and the
     * pass-through keys are sent as null.
     */
    private Bundle mBundle;
    private Unbinder mUnbinder;

    public SubmitSettingsPpw(@NonNull Context context, Bundle bundle) {
        super(context);
        this.mBundle = bundle;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mUnbinder = ButterKnife.bind(this);
        if (mBundle != null){
            mEtSubmitText.setText(mBundle.getString("submit_text"));
            mEtSuccessMsg.setText(mBundle.getString("success_message"));
        }
    }

    @Override
    protected void onDismiss() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_submit_settings_popup; //自定义的布局ID
    }


    @OnClick({R.id.btn_cancel, R.id.btn_save})
    public void onViewClicked(View view) {
        // Runs for both buttons so the soft keyboard does not stay open after the popup closes.
        KeyboardUtils.hideSoftInput(mEtSubmitText);
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_save:
                Bundle bd = new Bundle();
                // An empty Bundle stands in when none was given, so getString returns null for the
                // pass-through keys instead of failing on a null Bundle.
                Bundle src = mBundle != null ? mBundle : new Bundle();
                bd.putString("submit_field", src.getString("submit_field"));
                bd.putString("success_field", src.getString("success_field"));
                bd.putString("submit_text", mEtSubmitText.getText().toString());
                bd.putString("success_message", mEtSuccessMsg.getText().toString());
                bd.putString("type", src.getString("type"));
                // The same Bundle is posted under two tags, so subscribers to either tag receive
                // identical values.
                EventBus.getDefault().post(bd, "edit_form_placeholder");
                EventBus.getDefault().post(bd, "edit_submit");
                dismiss();
                break;
        }
    }

}
