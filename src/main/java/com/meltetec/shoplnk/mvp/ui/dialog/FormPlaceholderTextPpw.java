/*
 * Shows a centred popup for editing one placeholder text, with an input style that depends on the
 * item's type. For textarea the field becomes a 120 dp tall, multi-line, top-aligned box; any
 * other type gets a single-line text field. Existing text from the constructor's Bundle is shown
 * with the cursor at its end. Save posts the new text with the unchanged param and type on
 * EventBus under edit_form_placeholder, then dismisses.
 */
package com.meltetec.shoplnk.mvp.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.meltetec.shoplnk.R;

import org.simple.eventbus.EventBus;

/**
 *  form placeholder text popup window
 */

@SuppressLint("ViewConstructor")
public class FormPlaceholderTextPpw extends CenterPopupView {

    @BindView(R.id.et_placeholder)
    EditText mEtPlaceholder;
    private Unbinder mUnbinder;
    /**
     * The caller's input, read for type, param and text.
     */
    private Bundle mBundle;
    private String mParam;
    private String mType;


    public FormPlaceholderTextPpw(Context context, Bundle bundle) {
        super(context);
        this.mBundle = bundle;
    }


    @Override
    protected void onCreate() {
        super.onCreate();

        mUnbinder = ButterKnife.bind(this);
        // type is read first because it decides the field's shape below.
        mType = mBundle.getString("type");

        // Putting the literal first also handles a null type, which falls through to the
        // single-line branch.
        if ("textarea".equals(mType)) {
            // The height is changed on the existing layout params and applied again. SizeUtils
            // converts 120 dp to pixels for the screen, for example 360 px at density 3.0.
            ViewGroup.LayoutParams vlp = mEtPlaceholder.getLayoutParams();
            vlp.height = SizeUtils.dp2px(120);
            mEtPlaceholder.setLayoutParams(vlp);
            mEtPlaceholder.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            // Top gravity starts multi-line text at the upper edge of the taller box.
            mEtPlaceholder.setGravity(Gravity.TOP);
        } else {
            mEtPlaceholder.setInputType(InputType.TYPE_CLASS_TEXT);
        }

        mParam = mBundle.getString("param");
        String text = mBundle.getString("text");
        // Empty or null text is skipped, so setSelection never runs on nothing. Otherwise the
        // cursor goes after the last character, for example index 5 for "Hello".
        if (!TextUtils.isEmpty(text)) {
            mEtPlaceholder.setText(text);
            mEtPlaceholder.setSelection(text.length());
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
        // The keyboard is hidden through the text field for either button.
        KeyboardUtils.hideSoftInput(mEtPlaceholder);
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_save:
                Bundle bundle = new Bundle();
                // An empty field still posts an empty string, not null.
                bundle.putString("text", mEtPlaceholder.getText().toString());
                bundle.putString("param", mParam);
                bundle.putString("type", mType);
                // This is the same tag the other form popups use; subscribers tell the results
                // apart by type.
                EventBus.getDefault().post(bundle, "edit_form_placeholder");
                dismiss();
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_placeholder_text_popup;
    }


}
