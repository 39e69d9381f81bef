/*
 * Shows a centred popup for editing a choice-type form item. It pre-fills a field label and two
 * choice texts from the Bundle given to the constructor. On save, it posts the edited values in a
 * new Bundle on EventBus under the tag edit_form_placeholder. The param and type values are read
 * in onCreate and sent back unchanged, so the subscriber can match the result to its form item.
 * Cancel and save both hide the keyboard and dismiss; only save posts.
 */
package com.meltetec.shoplnk.mvp.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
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
 *  Form Choice Popup Window
 */

@SuppressLint("ViewConstructor")
public class FormChoicePpw extends CenterPopupView {

    @BindView(R.id.et_field_text)
    EditText mEtFieldText;
    @BindView(R.id.et_choice1)
    EditText mEtChoice1;
    @BindView(R.id.et_choice2)
    EditText mEtChoice2;
    private Unbinder mUnbinder;
    /**
     * The caller's input. The keys read are param, type, service, choice1 and choice2, and a
     * missing key gives null.
     */
    private Bundle mBundle;
    private String mParam;
    private String mType;


    public FormChoicePpw(Context context, Bundle bundle) {
        super(context);
        this.mBundle = bundle;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        mUnbinder = ButterKnife.bind(this);
        // mBundle must be non-null here. A null string simply leaves its EditText empty, because
        // setText treats null as empty text.
        mParam = mBundle.getString("param");
        mType = mBundle.getString("type");
        mEtFieldText.setText(mBundle.getString("service"));
        mEtChoice1.setText(mBundle.getString("choice1"));
        mEtChoice2.setText(mBundle.getString("choice2"));
    }

    @Override
    protected void onDismiss() {
        // This guard keeps dismissal from failing when no binding was made.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDismiss();
    }

    @OnClick({R.id.btn_cancel, R.id.btn_save})
    public void onViewClicked(View view) {
        // The keyboard is hidden for either button so it does not stay up after the popup closes.
        KeyboardUtils.hideSoftInput(FormChoicePpw.this);
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_save:
                Bundle bundle = new Bundle();
                // The label goes back under the same key, service, that it came in on, so the
                // receiver reads input and output with one set of keys.
                bundle.putString("service", mEtFieldText.getText().toString());
                bundle.putString("choice1", mEtChoice1.getText().toString());
                bundle.putString("choice2", mEtChoice2.getText().toString());
                bundle.putString("param", mParam);
                bundle.putString("type", mType);
                // The other form popups post under this same tag, so a subscriber has to tell the
                // results apart by type and by the keys present.
                EventBus.getDefault().post(bundle, "edit_form_placeholder");
                dismiss();
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_form_choice;
    }


}
