/*
 * Shows a centred popup for editing a date-and-time form item. It pre-fills a date text and a time
 * text from the constructor's Bundle. On save, it posts a new Bundle with the edited texts on
 * EventBus under edit_form_placeholder. Besides param and type, it forwards date_field and
 * time_field unchanged from the original Bundle, so the receiver knows which fields to update.
 * Cancel only hides the keyboard and dismisses.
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
 * Form DateTime Popup Window
 */
@SuppressLint("ViewConstructor")
public class FormDateTimePpw extends CenterPopupView {

    @BindView(R.id.et_form_date)
    EditText mEtDate;
    @BindView(R.id.et_form_time)
    EditText mEtTime;
    private Unbinder mUnbinder;
    /**
     * The caller's input, kept for the popup's whole life because save reads date_field and
     * time_field from it again instead of storing them in onCreate.
     */
    private Bundle mBundle;
    private String mParam;
    private String mType;

    public FormDateTimePpw(Context context, Bundle bundle) {
        super(context);
        this.mBundle = bundle;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        mUnbinder = ButterKnife.bind(this);
        // mBundle must be non-null, and param and type are kept to be sent back unchanged.
        mParam = mBundle.getString("param");
        mType = mBundle.getString("type");
        // The texts are filled with the current values; a missing key leaves a field empty.
        mEtDate.setText(mBundle.getString("date_text"));
        mEtTime.setText(mBundle.getString("time_text"));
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
        // The keyboard is hidden for either button before the popup closes.
        KeyboardUtils.hideSoftInput(FormDateTimePpw.this);
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_save:
                Bundle bundle = new Bundle();
                // These two keys are copied straight from the incoming Bundle. For example, if the
                // caller passed date_field "start_date", the result carries "start_date" whatever
                // the user typed.
                bundle.putString("date_field", mBundle.getString("date_field"));
                bundle.putString("time_field", mBundle.getString("time_field"));
                // The edited texts are sent exactly as typed, with no date or time format check.
                bundle.putString("date_text", mEtDate.getText().toString());
                bundle.putString("time_text", mEtTime.getText().toString());
                bundle.putString("param", mParam);
                bundle.putString("type", mType);
                // A subscriber tells this result apart from the other popups' results by the date
                // and time keys and by type.
                EventBus.getDefault().post(bundle, "edit_form_placeholder");
                dismiss();
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_form_date_time;
    }


}
