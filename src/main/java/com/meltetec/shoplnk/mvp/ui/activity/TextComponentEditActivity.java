/*
 * Edits one text component of a page. The intent extras give the link id, page id, component id
 * and a ComponentModel. The model's subtype chooses which of the title, subtitle and description
 * fields are shown, and a positive component id fills them and reveals the delete button. The
 * toolbar's right action checks the fields for that subtype and sends their text and the chosen
 * alignment to the presenter, while the delete button first asks for confirmation. The success
 * callbacks post an EventBus event picked by the caller's "from" value and then close the screen.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.button.MaterialButton;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerTextComponentEditComponent;
import com.meltetec.shoplnk.mvp.contract.TextComponentEditContract;
import com.meltetec.shoplnk.mvp.model.entity.AlignModel;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.presenter.TextComponentEditPresenter;
import com.meltetec.shoplnk.mvp.ui.dialog.LoadingDialog;

import org.simple.eventbus.EventBus;

/**
 * ================================================
 * 文本组件编辑
 * ================================================
 */
public class TextComponentEditActivity extends BaseActivity<TextComponentEditPresenter> implements TextComponentEditContract.View {

    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;
    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.et_subtitle)
    EditText mEtSubtitle;
    @BindView(R.id.et_desc)
    EditText mEtDesc;
    @BindView(R.id.rg_align)
    RadioGroup mRgAlign;
    @BindView(R.id.btn_delete_content)
    MaterialButton mBtnDelete;

    private LoadingDialog mLoadingDialog;
    private String mLinkId;
    private int mPageId;
    private String mSubtype;
    /**
     * Set only by the alignment radio group's listener. It stays null until a button is checked
     * and is passed to the presenter as it is.
     */
    private String mAlign;
    /**
     * A value of 2 selects the TAG_PAGE_CHANGED event on success; any other value posts
     * site_changed.
     */
    private int mFrom;
    /**
     * Bundle.getInt returns 0 when the key is absent, and only a value above 0 is treated as an
     * existing component.
     */
    private int mCid;

    /**
     * Copies the given bundle into the intent extras, so it must carry the keys that initDatas
     * reads.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, TextComponentEditActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerTextComponentEditComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_text_component_edit;
    }

    /**
     * The listener is installed before initDatas so that checking the saved alignment button in
     * initDatas also sets mAlign through it.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        initToolbar();
        initEvents();
        initDatas();
    }

    /**
     * Sent as the site_changed payload when the page id is nonzero.
     */
    private int mTabIndex;

    private void initToolbar() {
        setTitle(R.string.edit_text);
        mToolbarRight.setVisibility(View.VISIBLE);
    }

    private void initEvents() {
        mRgAlign.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_align_center:
                    mAlign = "center";
                    break;
                case R.id.rb_align_right:
                    mAlign = "right";
                    break;
                case R.id.rb_align_left:
                    mAlign = "left";
                    break;
            }
        });
    }

    private void initDatas() {
        // Without extras every field keeps its default and mSubtype stays null, so the toolbar
        // action does nothing.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mLinkId = bundle.getString("link_id");
            mPageId = bundle.getInt("page_id");
            mFrom = bundle.getInt("from");
            mCid = bundle.getInt("BUNDLE_COMPONENT_ID");
            mTabIndex = bundle.getInt("BUNDLE_TAB_INDEX");
            ComponentModel componentModel = bundle.getParcelable("data");
            // Returning here also leaves mSubtype null, which disables saving.
            if (componentModel == null) {
                return;
            }
            mSubtype = componentModel.subtype;
            // An unrecognised subtype makes no field visible beyond what the layout shows.
            if (!TextUtils.isEmpty(mSubtype)) {
                switch (mSubtype) {
                    case "cmpt-txt-title1":
                    case "cmpt-txt-title2":
                    case "cmpt-txt-title3":
                    case "cmpt-txt-title3Border":
                        mEtTitle.setVisibility(View.VISIBLE);
                        break;
                    case "cmpt-txt-title2Title3Desc":
                    case "cmpt-txt-title2LineTitle3Desc":
                        mEtTitle.setVisibility(View.VISIBLE);
                        mEtSubtitle.setVisibility(View.VISIBLE);
                        mEtDesc.setVisibility(View.VISIBLE);
                        break;
                    case "cmpt-txt-desc":
                        mEtDesc.setVisibility(View.VISIBLE);
                        break;
                    case "cmpt-txt-title3Desc":
                    case "cmpt-txt-title2LineDesc":
                        mEtTitle.setVisibility(View.VISIBLE);
                        mEtDesc.setVisibility(View.VISIBLE);
                        break;
                }
            }
            // For an existing component all three fields are filled, including ones hidden for
            // this subtype.
            if (mCid > 0) {
                mBtnDelete.setVisibility(View.VISIBLE);
                mEtTitle.setText(componentModel.title);
                mEtSubtitle.setText(componentModel.subtitle);
                mEtDesc.setText(componentModel.desc);
                if (!TextUtils.isEmpty(componentModel.text)) {
                    // The text holds JSON with an align value. For example {"align":"right"}
                    // checks rb_align_right, and its listener then sets mAlign to "right". An
                    // unknown value checks nothing and leaves mAlign null.
                    AlignModel alignModel = GsonUtils.fromJson(componentModel.text, AlignModel.class);
                    if (alignModel != null && !TextUtils.isEmpty(alignModel.align)) {
                        switch (alignModel.align) {
                            case "center":
                                mRgAlign.check(R.id.rb_align_center);
                                break;
                            case "left":
                                mRgAlign.check(R.id.rb_align_left);
                                break;
                            case "right":
                                mRgAlign.check(R.id.rb_align_right);
                                break;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void showLoading() {
        // Creates the dialog once and reuses it on later calls.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        // Skips showing the dialog while the activity is finishing.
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
    public void showMessage(String message) {
        Utils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        // Throws on a null intent before anything is started.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * For the save action each subtype group checks its own required fields, passes the constant 8
     * and sends null for fields that the subtype does not use.
     */
    @OnClick({R.id.toolbar_right, R.id.btn_delete_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right:
                if (!TextUtils.isEmpty(mSubtype)) {
                    switch (mSubtype) {
                        case "cmpt-txt-title1":
                        case "cmpt-txt-title2":
                        case "cmpt-txt-title3":
                        case "cmpt-txt-title3Border":
                            if (TextUtils.isEmpty(mEtTitle.getText())) {
                                ToastUtils.showShort(R.string.enter_title_hint);
                                return;
                            }
                            // For example, subtype cmpt-txt-title1 with title "Sale" sends "Sale",
                            // null, null and the current mAlign.
                            mPresenter.createOrUpdateTextComponent(mLinkId, mPageId, mCid, 8, mSubtype, mEtTitle.getText().toString(), null, null, mAlign);
                            break;
                        case "cmpt-txt-title2Title3Desc":
                        case "cmpt-txt-title2LineTitle3Desc":
                            // This is rejected only when all three fields are empty, so partly
                            // filled input sends empty strings for the blank fields.
                            if (TextUtils.isEmpty(mEtTitle.getText()) && TextUtils.isEmpty(mEtSubtitle.getText()) && TextUtils.isEmpty(mEtDesc.getText())) {
                                ToastUtils.showShort(R.string.text_component_all_empty_hint);
                                return;
                            }
                            mPresenter.createOrUpdateTextComponent(mLinkId, mPageId, mCid, 8, mSubtype, mEtTitle.getText().toString(), mEtSubtitle.getText().toString(), mEtDesc.getText().toString(), mAlign);
                            break;
                        case "cmpt-txt-desc":
                            if (TextUtils.isEmpty(mEtDesc.getText())) {
                                ToastUtils.showShort(R.string.enter_desc_hint);
                                return;
                            }
                            mPresenter.createOrUpdateTextComponent(mLinkId, mPageId, mCid, 8, mSubtype, null, null, mEtDesc.getText().toString(), mAlign);
                            break;
                        case "cmpt-txt-title3Desc":
                        case "cmpt-txt-title2LineDesc":
                            mEtTitle.setVisibility(View.VISIBLE);
                            mEtDesc.setVisibility(View.VISIBLE);
                            // This is rejected only when both title and description are empty.
                            if (TextUtils.isEmpty(mEtTitle.getText()) && TextUtils.isEmpty(mEtDesc.getText())) {
                                ToastUtils.showShort(R.string.enter_title_desc);
                                return;
                            }
                            mPresenter.createOrUpdateTextComponent(mLinkId, mPageId, mCid, 8, mSubtype, mEtTitle.getText().toString(), null, mEtDesc.getText().toString(), mAlign);
                            break;
                    }
                }
                break;
            case R.id.btn_delete_content:
                // The delete request is sent only from the dialog's confirm callback, using the
                // link, page and component ids.
                new XPopup.Builder(this)
                        .asConfirm(getString(R.string.delete_content), getString(R.string.delete_content_prompt),
                                getString(R.string.cancel), getString(R.string.delete),
                                () -> {
                                    if (mPresenter != null) {
                                        mPresenter.deleteComponent(mLinkId, mPageId, mCid);
                                    }
                                }, null, false)
                        .bindLayout(R.layout.layout_confirm_cancel_dialog)
                        .show();
                break;
        }
    }

    @Override
    public void onComponentCreateOrUpdateSuccess() {
        // For example, with a from value other than 2, a page id of 5 and a tab index of 1, the
        // event carries "1". A page id of 0 sends an empty string.
        if (mFrom == 2) {
            EventBus.getDefault().post("", "TAG_PAGE_CHANGED");
        } else {
            EventBus.getDefault().post(mPageId == 0 ? "" : String.valueOf(mTabIndex), "site_changed");
        }
        // Also closes ComponentListActivity if it is open, so that both screens leave together
        // after a save.
        if (ActivityUtils.isActivityExistsInStack(ComponentListActivity.class)) {
            ActivityUtils.finishActivity(ComponentListActivity.class);
        }
        killMyself();
    }

    /**
     * Posts the same events as a save but leaves any ComponentListActivity open.
     */
    @Override
    public void onComponentDeleteSuccess() {
        if (mFrom == 2) {
            EventBus.getDefault().post("", "TAG_PAGE_CHANGED");
        } else {
            EventBus.getDefault().post(mPageId == 0 ? "" : String.valueOf(mTabIndex), "site_changed");
        }
        killMyself();
    }
}
