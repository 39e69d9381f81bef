/*
 * Collects five texts for a new subscribe block and sends them in one presenter call when the
 * toolbar save button is tapped. The presenter reports back through the loading, message and
 * finish methods of the view contract, which this activity implements with a reusable dialog, a
 * snackbar and finish().
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerSubsEditComponent;
import com.meltetec.shoplnk.mvp.contract.SubsEditContract;
import com.meltetec.shoplnk.mvp.presenter.SubsEditPresenter;
import com.meltetec.shoplnk.mvp.ui.dialog.LoadingDialog;

/**
 * Adds an e-mail subscribe block to the site "link_id": its title, field placeholders, button
 * text and thank-you message, saved together.
 */
public class SubsEditActivity extends BaseActivity<SubsEditPresenter> implements SubsEditContract.View {

    private EditText mEtTitle, mEtNamePlaceholder, mEtEmailPlaceholder, mEtBtnText, mEtThanksText;
    private LoadingDialog mLoadingDialog;
    /**
     * Site id from the extra; null when the extra is absent, and passed to the save unchanged.
     */
    private String mLinkId;

    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, SubsEditActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSubsEditComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_subs_edit;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(R.string.email_subs);
        mLinkId = getIntent().getStringExtra("link_id");
        mEtTitle = findViewById(R.id.et_title);
        mEtNamePlaceholder = findViewById(R.id.et_name_placeholder);
        mEtEmailPlaceholder = findViewById(R.id.et_email_placeholder);
        mEtBtnText = findViewById(R.id.et_btn_text);
        mEtThanksText = findViewById(R.id.et_thanks_text);
        // The toolbar's right view is made visible here so it can act as the save button.
        View save = findViewById(R.id.toolbar_right);
        save.setVisibility(View.VISIBLE);
        // Texts are read at tap time, and empty fields are sent as empty strings. Arguments follow
        // the presenter's order, not the form's: title, 9, e-mail placeholder, button text,
        // thank-you text, and the name placeholder last.
        save.setOnClickListener(v -> mPresenter.createSubsContent(mLinkId, 9, mEtTitle.getText().toString(),
                mEtEmailPlaceholder.getText().toString(), mEtBtnText.getText().toString(),
                mEtThanksText.getText().toString(), mEtNamePlaceholder.getText().toString()));
    }

    @Override
    public void showLoading() {
        // The dialog is created once and reused; it is not shown while finishing, so a late
        // callback cannot attach it to a closing window.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        if (!isFinishing()) {
            mLoadingDialog.showDialog();
        }
    }

    @Override
    public void hideLoading() {
        // Does nothing if showLoading never ran.
        if (mLoadingDialog != null) {
            mLoadingDialog.hideDialog();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Utils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        // Closes this screen when the presenter asks it to.
        finish();
    }
}
