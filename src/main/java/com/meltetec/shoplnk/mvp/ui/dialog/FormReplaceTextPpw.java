/*
 * Shows a centred popup for replacing an input's text. It shows the text from the constructor's
 * Bundle in a single field, with the cursor after it. On save, it posts the edited text plus the
 * unchanged param and type on EventBus under edit_form_placeholder. Unlike FormPlaceholderTextPpw,
 * it keeps the layout's own input style whatever the type is. Cancel and save both hide the
 * keyboard and dismiss.
 */
package com.meltetec.shoplnk.mvp.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.KeyboardUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.meltetec.shoplnk.R;

import org.simple.eventbus.EventBus;

/**
 *  replace input placeholder text popup window
 */
@SuppressLint("ViewConstructor")
public class FormReplaceTextPpw extends CenterPopupView {


    @BindView(R.id.et_input)
    EditText mEtInput;
    private Unbinder mUnbinder;
    /**
     * The caller's input, read once in onCreate for text, param and type.
     */
    private Bundle mBundle;
    private String mParam;
    private String mType;


    public FormReplaceTextPpw(Context context, Bundle bundle) {
        super(context);
        this.mBundle = bundle;
    }


    @Override
    protected void onCreate() {
        super.onCreate();

        mUnbinder = ButterKnife.bind(this);
        String text = mBundle.getString("text");
        mParam = mBundle.getString("param");
        // type is only passed through, never used to change the field.
        mType = mBundle.getString("type");
        // Empty or null text leaves the field empty. Otherwise the cursor goes to the end, for
        // example index 3 for "abc".
        if (!TextUtils.isEmpty(text)) {
            mEtInput.setText(text);
            mEtInput.setSelection(text.length());
        }
    }


    @Override
    protected void onDismiss() {
        // This guard keeps dismissal from failing when no binding exists.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDismiss();
    }

    @OnClick({R.id.btn_cancel, R.id.btn_save})
    public void onViewClicked(View view) {
        // The keyboard is hidden through the input field for either button.
        KeyboardUtils.hideSoftInput(mEtInput);
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_save:

                Bundle bundle = new Bundle();
                // The text is sent exactly as typed, and an empty field gives an empty string.
                bundle.putString("text", mEtInput.getText().toString());
                bundle.putString("param", mParam);
                bundle.putString("type", mType);
                // This result shares its tag with the other form popups, so a subscriber tells
                // them apart by type.
                EventBus.getDefault().post(bundle, "edit_form_placeholder");
                dismiss();
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_form_replace_popup;
    }


}
