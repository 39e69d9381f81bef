/*
 * A centered dialog for editing a title, optionally with a multi-line description shown through
 * the group_desc views. The two text constructors only pre-fill the single input. The Bundle
 * constructor reads "part", "title" and "desc" from the bundle, and shows both fields when
 * showDesc is true. Save posts a Bundle with "title", "part" and, only in description mode, "desc"
 * under "edit_title". Cancel just closes. Both buttons hide the keyboard first.
 */
package com.meltetec.shoplnk.mvp.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.KeyboardUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.meltetec.shoplnk.R;

import org.simple.eventbus.EventBus;

public class ReplaceTextPpw extends CenterPopupView {

    @BindView(R.id.et_input)
    EditText mEtInput;
    @BindView(R.id.et_multiple_input)
    EditText mEtMultipleInput;
    @BindView(R.id.group_desc)
    Group mGroupDesc;

    private String mText;
    private Bundle mBundle;
    private boolean mShowDesc;
    private int mPart;
    private Unbinder mUnbinder;

    /**
     * mPart is left at 0 with this constructor.
     */
    public ReplaceTextPpw(@NonNull Context context, String text) {
        super(context);
        mText = text;
    }

    public ReplaceTextPpw(@NonNull Context context, String text, int part) {
        super(context);
        mText = text;
        mPart = part;
    }

    /**
     * The bundle is read here at once, so it must not be null. mText stays null, so with showDesc
     * false nothing is pre-filled.
     */
    public ReplaceTextPpw(@NonNull Context context, Bundle bundle, boolean showDesc) {
        super(context);
        mBundle = bundle;
        mPart = bundle.getInt("part");
        mShowDesc = showDesc;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mUnbinder = ButterKnife.bind(this);
        // Description mode takes priority over mText. Only the Bundle constructor can set
        // mShowDesc to true.
        if (mShowDesc) {
            mGroupDesc.setVisibility(View.VISIBLE);
            // Unlike the single-field branch, this branch does not move the cursor to the end.
            mEtInput.setText(mBundle.getString("title"));
            mEtMultipleInput.setText(mBundle.getString("desc"));
        } else if (!TextUtils.isEmpty(mText)){
            mEtInput.setText(mText);
            mEtInput.setSelection(mText.length());
        }
    }

    @Override
    protected void onDismiss() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDismiss();
    }

    @OnClick({R.id.btn_cancel, R.id.btn_save})
    public void onViewClicked(View view) {
        // Only mEtInput is used to hide the keyboard, even when the description field has focus.
        KeyboardUtils.hideSoftInput(mEtInput);
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_save:
                Bundle bundle = new Bundle();
                bundle.putString("title", mEtInput.getText().toString());
                bundle.putInt("part", mPart);
                // "desc" is added only in description mode, so receivers must expect it to be
                // absent otherwise.
                if (mShowDesc) {
                    bundle.putString("desc", mEtMultipleInput.getText().toString());
                }
                EventBus.getDefault().post(bundle, "edit_title");
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_subs_edit_popup;
    }
}
