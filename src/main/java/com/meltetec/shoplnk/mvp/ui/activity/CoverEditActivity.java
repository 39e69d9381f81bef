/*
 * Runs the screen that creates or edits a cover (banner) component: an image with a mask, title,
 * description, optional button and a click target, previewed live as the user edits. initData
 * registers the result launcher, wires listeners and then loads any existing component from the
 * intent extras, so the loaded values pass through the same listeners that drive the preview. The
 * click target is held in mClickAction and mClickLink, and changes through the spinner, the picker
 * results in parseActivityResult and the presenter's onRelateInfoRetrieveSuccess. Saving either
 * sends the stored image key straight to the presenter, or first gets an upload token, compresses
 * and uploads the newly picked image and sends the returned key. Create, update and delete
 * successes post an EventBus event and close the screen.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.kongzue.dialog.v3.BottomMenu;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.qiniu.android.storage.UploadManager;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.UCropOptionsBuilder;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerCoverEditComponent;
import com.meltetec.shoplnk.mvp.contract.CoverEditContract;
import com.meltetec.shoplnk.mvp.model.entity.AlignModel;
import com.meltetec.shoplnk.mvp.model.entity.CollectionModel;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;
import com.meltetec.shoplnk.mvp.model.entity.PageModel;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;
import com.meltetec.shoplnk.mvp.model.entity.RelateInfo;
import com.meltetec.shoplnk.mvp.presenter.CoverEditPresenter;
import com.meltetec.shoplnk.mvp.ui.dialog.LoadingDialog;

import id.zelory.compressor.Compressor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.simple.eventbus.EventBus;

import timber.log.Timber;

/**
 * View half of the cover-edit MVP pair: the injected CoverEditPresenter does the network work and
 * reports back through the CoverEditContract.View callbacks implemented below.
 */
public class CoverEditActivity extends BaseActivity<CoverEditPresenter> implements CoverEditContract.View {
    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;
    @BindView(R.id.iv_cover)
    ImageView mIvCover;
    @BindView(R.id.iv_mask)
    ImageView mIvMask;
    @BindView(R.id.tv_cover_title)
    TextView mTvCoverTitle;
    @BindView(R.id.tv_cover_desc)
    TextView mTvCoverDesc;
    @BindView(R.id.tv_button_text)
    TextView mTvBtnText;
    @BindView(R.id.spinner)
    AutoCompleteTextView mSpinner;
    @BindView(R.id.et_link)
    EditText mEtBtnLink;
    @BindView(R.id.btn_select)
    QMUIRoundButton mBtnSelect;
    @BindView(R.id.seekBar)
    AppCompatSeekBar mSeekBar;
    @BindView(R.id.tv_opacity)
    TextView mTvOpacity;
    @BindView(R.id.til)
    TextInputLayout mTil;
    @BindView(R.id.et_title)
    EditText mEtCoverTitle;
    @BindView(R.id.et_description)
    EditText mEtCoverDesc;
    @BindView(R.id.et_button_title)
    EditText mEtBtnText;
    @BindView(R.id.switch_button)
    CheckBox mButtonSwitch;
    @BindView(R.id.btn_delete_content)
    MaterialButton mBtnDeleteContent;
    @BindView(R.id.cl_button_enable)
    ConstraintLayout mClButtonEnable;
    @BindView(R.id.cl_content_container)
    ConstraintLayout mClContainer;
    @BindView(R.id.cl_page_detail)
    QMUIConstraintLayout mClPageDetail;
    @BindView(R.id.cl_detail_container)
    ConstraintLayout mClDetailContainer;
    @BindView(R.id.tv_page_title)
    TextView mTvPageTitle;
    @BindView(R.id.tv_product_title)
    TextView mTvProductTitle;
    @BindView(R.id.tv_product_price)
    TextView mTvProductPrice;
    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.rg_align)
    RadioGroup mRgAlign;
    @BindView(R.id.btn_change)
    MaterialButton mBtnChange;

    /**
     * Shared request code for the camera and album pickers; onActivityResult treats both the same
     * way.
     */
    private static final int REQUEST_CODE_CHOOSE = 899;
    /**
     * File path of a newly picked image not yet uploaded; when non-empty, saving goes through the
     * token, compress and upload path instead of reusing mCoverUri.
     */
    private String mLocalImage;
    /**
     * Image key of the existing component's cover, loaded in initDatas and sent unchanged when no
     * new image was picked.
     */
    private String mCoverUri;
    /**
     * Set only by the alignment RadioGroup listener to "left", "center" or "right"; stays null if
     * no option is ever checked and is passed to the presenter as is.
     */
    private String mAlign;
    /**
     * Tab index from the extras; only used as the site_changed event payload when mPageId is
     * non-zero.
     */
    private int mTabIndex;
    //link_id 唯一标识
    private String mLinkId;
    //page_id
    private int mPageId;
    //component_id
    private int mCid;
    private String mSubtype;
    /**
     * The switch listener sets 2 when the button is turned off; the saved value comes from here
     * only while the switch is checked.
     */
    private int mBtnState = 1;//默认启用
    private int mClickAction;//点击触发动作：0 啥都不干,默认不选择; 1 链接; 2 页面; 3 商品; 4 集合
    /**
     * Id of the selected page, product or collection as a string; for plain links (action 1)
     * saving reads the link EditText instead of this field.
     */
    private String mClickLink;
    private ContentModel mProductModel;
    /**
     * This holds the stored id of the cached product, used as the link when switching back to it.
     */
    private String mProductLink;
    /**
     * Caller marker from the "from" extra; the value 2 selects the TAG_PAGE_CHANGED event after
     * save or delete, anything else selects site_changed.
     */
    private int mFrom;
    private CollectionModel mCollectionModel;

    /**
     * Created lazily by showLoading and reused for every later load.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * Holds the image compression subscription so onDestroy can cancel it.
     */
    private Disposable mDisposable;

    /**
     * Single launcher shared by the page, product and collection pickers; parseActivityResult
     * tells them apart by the extra key in the returned intent.
     */
    private ActivityResultLauncher<Intent> mActivityResultLauncher;


    /**
     * Opens this screen with the caller's bundle; initDatas reads link_id, page_id,
     * BUNDLE_TAB_INDEX, BUNDLE_COMPONENT_ID, from and data from it.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, CoverEditActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view, which injects mPresenter
        // before it is used.
        DaggerCoverEditComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Returns the layout resource used for this screen.
        return R.layout.activity_cover_edit;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // The launcher is registered first because AndroidX only allows registerForActivityResult
        // before the activity reaches the STARTED state.
        mActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::parseActivityResult);

        setupView();
        initEvents();
        // Runs after initEvents on purpose: the setText, check and setChecked calls on loaded data
        // fire the listeners, so the preview, alignment and button state update without separate
        // code.
        initDatas();
    }


    /**
     * Handles results from the page, product and collection pickers; the returned extra key
     * decides the branch, checked in that order, and a cancelled result changes nothing.
     */
    private void parseActivityResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                if (data.hasExtra("page_model")) {
                    PageModel pageModel = data.getParcelableExtra("page_model");
                    if ( pageModel != null ) {
                        mBtnSelect.setVisibility(View.GONE);
                        mClPageDetail.setVisibility(View.VISIBLE);
                        // Prefers title and falls back to page_title; when both are empty the
                        // first branch writes the empty title so the label is cleared.
                        if ( TextUtils.isEmpty(pageModel.title) && TextUtils.isEmpty(pageModel.page_title)) {
                            mTvPageTitle.setText(pageModel.title);
                        } else if ( !TextUtils.isEmpty(pageModel.title) ) {
                            mTvPageTitle.setText(pageModel.title);
                        } else if ( !TextUtils.isEmpty(pageModel.page_title) ) {
                            mTvPageTitle.setText(pageModel.page_title);
                        }
                        // The page id becomes the click link; mClickAction is not touched here
                        // because the picker was launched from the action already chosen.
                        mClickLink = String.valueOf(pageModel.id);
                    }
                } else if (data.hasExtra("product_model")) {
                    mProductModel = data.getParcelableExtra("product_model");
                    if ( mProductModel != null ) {
                        mClDetailContainer.setVisibility(View.VISIBLE);
                        mBtnSelect.setVisibility(View.GONE);
                        mClickLink = String.valueOf(mProductModel.id);
                        // Cached so that switching the spinner away from product and back restores
                        // this product's id as the link.
                        mProductLink = mClickLink;
                        mTvProductTitle.setText(mProductModel.title);
                        mTvProductPrice.setText(mProductModel.price);
                        Glide.with(this)
                                .load(Utils.getImageUrl(mProductModel.image))
                                .into(mIvImg);
                    }
                } else if ( data.hasExtra("collection_model")) {
                    mCollectionModel = data.getParcelableExtra("collection_model");
                    if ( mCollectionModel != null ) {
                        mClDetailContainer.setVisibility(View.VISIBLE);
                        mBtnSelect.setVisibility(View.GONE);
                        mClickLink = String.valueOf(mCollectionModel.id);
                        mTvProductTitle.setText(mCollectionModel.title);
                        // Shows the item count followed by the localized items label, for example
                        // count 5 gives "5" plus that label.
                        mTvProductPrice.setText(String.format(Locale.getDefault(),"%d %s", mCollectionModel.count, getString(R.string.items)));
                        Glide.with(this)
                                .load(Utils.getImageUrl(mCollectionModel.image))
                                .placeholder(R.drawable.ic_default_collection)
                                .error(R.drawable.ic_default_collection)
                                .into(mIvImg);
                    }
                }
            }
        }
    }


    /**
     * Sets the add-cover title and the toolbar save action, then fills the click-action dropdown.
     */
    private void setupView() {
        initToolbar();
        initSpinner();
    }


    /**
     * Wires the editors to the preview: opacity slider, title, description, button text, button
     * switch and alignment.
     */
    private void initEvents() {
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The slider runs on a 0 to 255 scale and the label shows a whole percent;
                // progress 128 gives 12800 / 255 = 50, so "50%".
                mTvOpacity.setText(String.format(Locale.ENGLISH, "%d%%", (progress * 100 / 255)));
                // The mask alpha uses the raw progress fraction, so 128 gives about 0.502.
                mIvMask.setAlpha(progress / 255f);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mEtCoverTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the title field into the cover preview on every edit.
                mTvCoverTitle.setText(s);
            }
        });

        mEtCoverDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the description field into the cover preview on every edit.
                mTvCoverDesc.setText(s);
            }
        });

        mEtBtnText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty button text hides the preview button instead of showing an empty label.
                if (TextUtils.isEmpty(s)) {
                    mTvBtnText.setVisibility(View.GONE);
                } else {
                    mTvBtnText.setVisibility(View.VISIBLE);
                    mTvBtnText.setText(s);
                }
            }

        });

        // Turning the switch off hides the button settings and preview button and locks the text
        // field; turning it on restores them, showing the preview button only when text exists.
        mButtonSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {
                //禁用
                mBtnState = 2;
                mClButtonEnable.setVisibility(View.GONE);
                mTvBtnText.setVisibility(View.GONE);
                mEtBtnText.setEnabled(false);

            } else {
                //启用
                mBtnState = 1;
                mClButtonEnable.setVisibility(View.VISIBLE);
                mEtBtnText.setEnabled(true);
                // Keeps the preview button hidden when re-enabling with empty text, matching the
                // text watcher's rule.
                if (!TextUtils.isEmpty(mEtBtnText.getText())) {
                    mTvBtnText.setVisibility(View.VISIBLE);
                }
            }
        });

        // Repositions the title, description and button text inside the cover image; each branch
        // clones the container's current constraints, clears the horizontal anchors of the three
        // views and reattaches both sides to the image with 10dp margins.
        mRgAlign.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_align_left: {
                    mAlign = "left";
                    ConstraintSet constraintSet = new ConstraintSet();
                    // Cloning keeps every other constraint in the container; only the horizontal
                    // ones edited below change.
                    constraintSet.clone(mClContainer);

                    constraintSet.clear(R.id.tv_cover_title, ConstraintSet.END);
                    constraintSet.clear(R.id.tv_cover_title, ConstraintSet.START);
                    constraintSet.connect(R.id.tv_cover_title, ConstraintSet.START, R.id.iv_cover, ConstraintSet.START, SizeUtils.dp2px(10f));
                    constraintSet.connect(R.id.tv_cover_title, ConstraintSet.END, R.id.iv_cover, ConstraintSet.END, SizeUtils.dp2px(10f));
                    // constrainedWidth makes long text wrap inside the two anchors instead of
                    // spilling past the image while the bias pushes it to one side.
                    constraintSet.constrainedWidth(R.id.tv_cover_title, true);
                    // Bias 0 places the view against the start anchor; center uses 0.5 and right
                    // uses 1.
                    constraintSet.setHorizontalBias(R.id.tv_cover_title, 0f);

                    constraintSet.clear(R.id.tv_cover_desc, ConstraintSet.START);
                    constraintSet.clear(R.id.tv_cover_desc, ConstraintSet.END);
                    constraintSet.connect(R.id.tv_cover_desc, ConstraintSet.START, R.id.iv_cover, ConstraintSet.START, SizeUtils.dp2px(10f));
                    constraintSet.connect(R.id.tv_cover_desc, ConstraintSet.END, R.id.iv_cover, ConstraintSet.END, SizeUtils.dp2px(10f));
                    constraintSet.constrainedWidth(R.id.tv_cover_desc, true);
                    constraintSet.setHorizontalBias(R.id.tv_cover_desc, 0f);

                    constraintSet.clear(R.id.tv_button_text, ConstraintSet.START);
                    constraintSet.clear(R.id.tv_button_text, ConstraintSet.END);
                    constraintSet.connect(R.id.tv_button_text, ConstraintSet.START, R.id.iv_cover, ConstraintSet.START, SizeUtils.dp2px(10f));
                    constraintSet.connect(R.id.tv_button_text, ConstraintSet.END, R.id.iv_cover, ConstraintSet.END, SizeUtils.dp2px(10f));
                    constraintSet.constrainedWidth(R.id.tv_button_text, true);
                    constraintSet.setHorizontalBias(R.id.tv_button_text, 0f);

                    constraintSet.applyTo(mClContainer);

                    break;
                }
                case R.id.rb_align_center: {
                    mAlign = "center";
                    ConstraintSet constraintSet = new ConstraintSet();
                    constraintSet.clone(mClContainer);

                    // Center clears and reconnects the same anchors but sets no constrainedWidth,
                    // relying on the 0.5 bias between both sides.
                    constraintSet.clear(R.id.tv_cover_title, ConstraintSet.START);
                    constraintSet.clear(R.id.tv_cover_title, ConstraintSet.END);
                    constraintSet.setHorizontalBias(R.id.tv_cover_title, 0.5f);

                    constraintSet.clear(R.id.tv_cover_desc, ConstraintSet.START);
                    constraintSet.clear(R.id.tv_cover_desc, ConstraintSet.END);
                    constraintSet.setHorizontalBias(R.id.tv_cover_desc, 0.5f);

                    constraintSet.clear(R.id.tv_button_text, ConstraintSet.START);
                    constraintSet.clear(R.id.tv_button_text, ConstraintSet.END);
                    constraintSet.setHorizontalBias(R.id.tv_button_text, 0.5f);

                    constraintSet.connect(R.id.tv_cover_title, ConstraintSet.START, R.id.iv_cover, ConstraintSet.START, SizeUtils.dp2px(10f));
                    constraintSet.connect(R.id.tv_cover_title, ConstraintSet.END, R.id.iv_cover, ConstraintSet.END, SizeUtils.dp2px(10f));

                    constraintSet.connect(R.id.tv_cover_desc, ConstraintSet.START, R.id.iv_cover, ConstraintSet.START, SizeUtils.dp2px(10f));
                    constraintSet.connect(R.id.tv_cover_desc, ConstraintSet.END, R.id.iv_cover, ConstraintSet.END, SizeUtils.dp2px(10f));

                    constraintSet.connect(R.id.tv_button_text, ConstraintSet.START, R.id.iv_cover, ConstraintSet.START, SizeUtils.dp2px(10f));
                    constraintSet.connect(R.id.tv_button_text, ConstraintSet.END, R.id.iv_cover, ConstraintSet.END, SizeUtils.dp2px(10f));

                    constraintSet.applyTo(mClContainer);

                    break;
                }
                case R.id.rb_align_right: {
                    mAlign = "right";
                    ConstraintSet constraintSet = new ConstraintSet();
                    constraintSet.clone(mClContainer);

                    constraintSet.clear(R.id.tv_cover_title, ConstraintSet.START);
                    constraintSet.clear(R.id.tv_cover_title, ConstraintSet.END);
                    // The end side is connected first here, but both sides end up attached, as in
                    // the other branches; bias 1 moves the text to the end.
                    constraintSet.connect(R.id.tv_cover_title, ConstraintSet.END, R.id.iv_cover, ConstraintSet.END, SizeUtils.dp2px(10f));
                    constraintSet.connect(R.id.tv_cover_title, ConstraintSet.START, R.id.iv_cover, ConstraintSet.START, SizeUtils.dp2px(10f));
                    constraintSet.constrainedWidth(R.id.tv_cover_title, true);
                    constraintSet.setHorizontalBias(R.id.tv_cover_title, 1f);


                    constraintSet.clear(R.id.tv_cover_desc, ConstraintSet.START);
                    constraintSet.clear(R.id.tv_cover_desc, ConstraintSet.END);
                    constraintSet.connect(R.id.tv_cover_desc, ConstraintSet.END, R.id.iv_cover, ConstraintSet.END, SizeUtils.dp2px(10f));
                    constraintSet.connect(R.id.tv_cover_desc, ConstraintSet.START, R.id.iv_cover, ConstraintSet.START, SizeUtils.dp2px(10f));
                    constraintSet.constrainedWidth(R.id.tv_cover_desc, true);
                    constraintSet.setHorizontalBias(R.id.tv_cover_desc, 1f);

                    constraintSet.clear(R.id.tv_button_text, ConstraintSet.START);
                    constraintSet.clear(R.id.tv_button_text, ConstraintSet.END);
                    constraintSet.connect(R.id.tv_button_text, ConstraintSet.END, R.id.iv_cover, ConstraintSet.END, SizeUtils.dp2px(10f));
                    constraintSet.connect(R.id.tv_button_text, ConstraintSet.START, R.id.iv_cover, ConstraintSet.START, SizeUtils.dp2px(10f));
                    constraintSet.constrainedWidth(R.id.tv_button_text, true);
                    constraintSet.setHorizontalBias(R.id.tv_button_text, 1f);

                    constraintSet.applyTo(mClContainer);

                    break;
                }
            }
        });
    }

    /**
     * Loads the extras into fields and fills the editors from the first sub-item of an existing
     * component; with no extras or no component the screen stays in add mode.
     */
    private void initDatas() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mLinkId = bundle.getString("link_id");
            mPageId = bundle.getInt("page_id");
            mTabIndex = bundle.getInt("BUNDLE_TAB_INDEX");
            mCid = bundle.getInt("BUNDLE_COMPONENT_ID");
            // A positive component id means an existing component is being edited, so the title
            // switches and the delete button appears.
            if (mCid > 0) {
                setTitle(R.string.edit_cover);
                mBtnDeleteContent.setVisibility(View.VISIBLE);
            }
            mFrom = bundle.getInt("from");
            ComponentModel componentModel = bundle.getParcelable("data");
            if (componentModel != null) {
                mSubtype = componentModel.subtype;
                // Only the first entry of subs is read; an empty or null list leaves the editors
                // blank.
                if (!CollectionUtils.isEmpty(componentModel.subs)) {
                    ContentModel contentModel = componentModel.subs.get(0);
                    if ( contentModel != null ) {
                        // A stored state of 2 turns the switch off, which through its listener
                        // also hides the preview button and disables the text field.
                        mBtnState = contentModel.btnstate;
                        if (mBtnState == 2) {
                            mButtonSwitch.setChecked(false);
                            mClButtonEnable.setVisibility(View.GONE);
                        }
                        // These setText calls fire the text watchers, which copy the values into
                        // the preview.
                        mEtCoverTitle.setText(contentModel.title);
                        mEtCoverDesc.setText(contentModel.desc);
                        if (!TextUtils.isEmpty(contentModel.btntext)) {
                            mTvBtnText.setVisibility(View.VISIBLE);
                            mEtBtnText.setText(contentModel.btntext);
                        }
                        // Kept as the cover image key to reuse when the user saves without picking
                        // a new image.
                        mCoverUri = contentModel.image;
                        Glide.with(this)
                                .load(Utils.getImageUrl(mCoverUri))
                                .into(mIvCover);

                        // Accepts opacity with or without a percent sign, for example "50%" or
                        // "50": alpha becomes 50 / 100 = 0.5 and progress 50 * 255 / 100 = 127; a
                        // value that does not parse is logged and leaves the slider unchanged.
                        String opacity = contentModel.opacity;
                        if (!TextUtils.isEmpty(opacity)) {
                            try {
                                if (opacity.contains("%")) {
                                    mIvMask.setAlpha(Float.parseFloat(opacity.substring(0, opacity.indexOf("%"))) / 100f);
                                    // setProgress fires the slider listener, which rewrites the
                                    // label from the progress; 127 gives 12700 / 255 = 49, so
                                    // "49%".
                                    mSeekBar.setProgress(Integer.parseInt(opacity.substring(0, opacity.indexOf("%"))) * 255 / 100);
                                } else {
                                    mIvMask.setAlpha(Float.parseFloat(opacity) / 100f);
                                    mSeekBar.setProgress(Integer.parseInt(opacity) * 255 / 100);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Runs after setProgress so the label shows the stored text, for example
                        // "50%", rather than the recomputed "49%".
                        mTvOpacity.setText(opacity);

                        // The text field holds JSON read as an AlignModel; checking a radio button
                        // fires the alignment listener, which sets mAlign and applies the layout,
                        // and a null or unknown align leaves nothing checked.
                        if (!TextUtils.isEmpty(contentModel.text)) {
                            AlignModel alignModel = GsonUtils.fromJson(contentModel.text, AlignModel.class);
                            String align = alignModel.align;
                            switch (align == null ? "" : align) {
                                case "left":
                                    mRgAlign.check(R.id.rb_align_left);
                                    break;
                                case "center":
                                    mRgAlign.check(R.id.rb_align_center);
                                    break;
                                case "right":
                                    mRgAlign.check(R.id.rb_align_right);
                                    break;
                            }
                        }
                        // Restores the click target; for page, product and collection the
                        // presenter looks up details and replies through
                        // onRelateInfoRetrieveSuccess.
                        mClickAction = contentModel.link_type;
                        mClickLink = contentModel.link;
                        switch (mClickAction) {
                            case 1:
                                // Passing false to setText keeps the dropdown from filtering or
                                // popping open while the label is restored.
                                mSpinner.setText(getString(R.string.link_url), false);
                                mEtBtnLink.setText(mClickLink);
                                break;
                            case 2:
                                mSpinner.setText(getString(R.string.page), false);
                                // The page card is shown at once; its title is filled in when the
                                // relate info arrives.
                                mClPageDetail.setVisibility(View.VISIBLE);
                                //get page info
                                mPresenter.getRelateInfo(mClickLink, contentModel.link_type);
                                break;
                            case 3:
                                mSpinner.setText(getString(R.string.products), false);
                                //get product info
                                mPresenter.getRelateInfo(mClickLink, contentModel.link_type);
                                break;
                            case 4:
                                mSpinner.setText(getString(R.string.collection), false);
                                //get collection info
                                mPresenter.getRelateInfo(mClickLink, contentModel.link_type);
                                break;
                        }
                    }
                }
            }
        }
    }

    private void initToolbar() {
        setTitle(R.string.add_cover);
        mToolbarRight.setVisibility(View.VISIBLE);
    }

    /**
     * Dropdown positions follow the order of R.array.types and map to click actions 1 to 4: 0
     * link, 1 page, 2 product, and every later position collection.
     */
    private void initSpinner() {
        String[] strings = getResources().getStringArray(R.array.types);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.list_item, strings);
        // TYPE_NULL stops the soft keyboard from opening, so the field acts only as a dropdown.
        mSpinner.setInputType(InputType.TYPE_NULL);
        mSpinner.setAdapter(adapter);
        // Each choice sets mClickAction and shows the matching input: link field, select button or
        // detail card.
        mSpinner.setOnItemClickListener((parent, view, position, id) -> {
            switch (position) {
                // Link mode hides both detail cards but leaves mClickLink as is; saving reads the
                // link field for this action.
                case 0:
                    mClickAction = 1;
                    mEtBtnLink.setVisibility(View.VISIBLE);
                    mBtnSelect.setVisibility(View.GONE);
                    mClDetailContainer.setVisibility(View.GONE);
                    mClPageDetail.setVisibility(View.GONE);
                    break;
                case 1:
                    mClickAction = 2;
                    mEtBtnLink.setVisibility(View.GONE);
                    // The select button appears only when no page card is showing, so a page
                    // already chosen stays displayed after switching back.
                    if (mClPageDetail.getVisibility() == View.GONE) {
                        mBtnSelect.setVisibility(View.VISIBLE);
                        mBtnSelect.setText(R.string.select_page);
                    }
                    mClDetailContainer.setVisibility(View.GONE);
                    break;
                case 2:
                    mClickAction = 3;
                    mEtBtnLink.setVisibility(View.GONE);
                    mClPageDetail.setVisibility(View.GONE);
                    // A product chosen or loaded earlier is restored from mProductModel and
                    // mProductLink instead of asking again.
                    if (mProductModel != null) {
                        mClickLink = mProductLink;
                        mBtnSelect.setVisibility(View.GONE);
                        mClDetailContainer.setVisibility(View.VISIBLE);
                        mTvProductTitle.setText(mProductModel.title);
                        mTvProductPrice.setText(mProductModel.price);
                        Glide.with(this)
                                .load(Utils.getImageUrl(mProductModel.image))
                                .into(mIvImg);
                    } else {
                        mBtnSelect.setVisibility(View.VISIBLE);
                        mBtnSelect.setText(R.string.select_product);
                        mClDetailContainer.setVisibility(View.GONE);
                    }
                    break;
                // Covers position 3 and any later position as collection mode.
                default:
                    mClickAction = 4;
                    mEtBtnLink.setVisibility(View.GONE);
                    mClPageDetail.setVisibility(View.GONE);
                    // A collection chosen or loaded earlier is shown again instead of the select
                    // button.
                    if (mCollectionModel != null) {
                        mBtnSelect.setVisibility(View.GONE);
                        mClDetailContainer.setVisibility(View.VISIBLE);
                        mTvProductTitle.setText(mCollectionModel.title);
                        mTvProductPrice.setText(String.format(Locale.getDefault(),"%d %s", mCollectionModel.count, getString(R.string.items)));
                        Glide.with(this)
                                .load(Utils.getImageUrl(mCollectionModel.image))
                                .into(mIvImg);
                    } else {
                        mBtnSelect.setVisibility(View.VISIBLE);
                        mBtnSelect.setText(R.string.select_collection);
                        mClDetailContainer.setVisibility(View.GONE);
                    }
                    break;
            }
        });
    }

    /**
     * Hides the soft keyboard when a touch begins outside the focused text field; the event is
     * always passed on to the normal dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                KeyboardUtils.hideSoftInput(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判断触摸点是否落在获得焦点的输入框之外
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Only a focused EditText counts; any other focused view or no focus returns false and the
        // keyboard is left alone.
        if (v instanceof EditText) {
            int[] l = {0, 0};
            // Screen coordinates are used so they can be compared with the event's raw
            // coordinates.
            v.getLocationOnScreen(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The bounds test is strict, so a touch exactly on an edge counts as outside and hides
            // the keyboard.
            return !(event.getRawX() > left && event.getRawX() < right && event.getRawY() > top && event.getRawY() < bottom);
        }
        return false;
    }

    /**
     * 显示加载
     */
    @Override
    public void showLoading() {
        // The dialog is created on first use and reused afterwards.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        // Skips showing when the activity is finishing so no dialog opens over a closing screen.
        if (!isFinishing()) {
            mLoadingDialog.showDialog();
        }
    }

    /**
     * 隐藏加载
     */
    @Override
    public void hideLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.hideDialog();
        }
    }

    /**
     * 显示信息
     */
    @Override
    public void showMessage(@NonNull String message) {
        Utils.snackbarText(message);
    }

    /**
     * 跳转页面
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Rejects a null intent before handing it to the framework's starter.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * 杀死自己
     */
    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Routes clicks for save, delete, the image mask, the select and change buttons, and unlinking
     * a page.
     */
    @OnClick({R.id.btn_select, R.id.btn_delete_content, R.id.iv_mask, R.id.toolbar_right, R.id.btn_change, R.id.iv_disconnect_page})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right:
                // Saving needs a cover: either a newly picked file or an existing image key.
                if (TextUtils.isEmpty(mLocalImage) && TextUtils.isEmpty(mCoverUri)) {
                    ToastUtils.showShort(R.string.upload_cover_picture);
                    break;
                }
                if (null != mPresenter) {
                    // A new local image must be uploaded first; the save continues in
                    // onTokenGetSuccess once the presenter has a token.
                    if (!TextUtils.isEmpty(mLocalImage)) {
                        mPresenter.getQiNiuToken();
                    } else {
                        // With the button enabled, the text, state and link are sent; action 1
                        // reads the link field, other actions send mClickLink.
                        if (mButtonSwitch.isChecked()) {
                            mPresenter.createOrUpdateBannerComponent(mLinkId,
                                    mPageId,
                                    mCid,
                                    1,
                                    mSubtype,
                                    mEtCoverTitle.getText().toString(),
                                    mEtBtnText.getText().toString(),
                                    mBtnState,
                                    mEtCoverDesc.getText().toString(),
                                    mCoverUri,
                                    String.format(Locale.ENGLISH, "%d%%", mSeekBar.getProgress() * 100 / 255),
                                    mClickAction == 1 ? mEtBtnLink.getText().toString() : mClickLink,
                                    mClickAction,
                                    mAlign);
                        } else {
                            // With the button disabled, button text and link are sent as null,
                            // state as 2 and click action as 0, whatever was chosen in the
                            // dropdown.
                            mPresenter.createOrUpdateBannerComponent(mLinkId,
                                    mPageId,
                                    mCid,
                                    1,
                                    mSubtype,
                                    mEtCoverTitle.getText().toString(),
                                    null,
                                    2,
                                    mEtCoverDesc.getText().toString(),
                                    mCoverUri,
                                    String.format(Locale.ENGLISH, "%d%%", mSeekBar.getProgress() * 100 / 255),
                                    null,
                                    0,
                                    mAlign);
                        }


                    }
                }
                break;
            // Tapping the mask over the cover opens the camera or album choice.
            case R.id.iv_mask:
                displayBottomDialog();
                break;
            case R.id.btn_delete_content:
                // Asks for confirmation; the delete request runs only from the confirm action, and
                // onComponentDeleteSuccess then closes the screen.
                new XPopup.Builder(this)
                    .asConfirm(getString(R.string.delete_content), getString(R.string.delete_content_prompt),
                            getString(R.string.cancel), getString(R.string.delete), () -> {

                                if (null != mPresenter) {
                                    mPresenter.deleteComponent(mLinkId, mPageId, mCid);
                                }
                            }, null, false)
                    .bindLayout(R.layout.layout_confirm_cancel_dialog)
                    .show();
                break;
            // Change reopens the product or collection picker; other actions do nothing here.
            case R.id.btn_change:
                switch (mClickAction) {
                    case 3:
                        Intent intent = new Intent(this, ProductLibraryActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("BUNDLE_COMPONENT_RELATE_PRODUCT", true);
                        intent.putExtras(bundle);
                        mActivityResultLauncher.launch(intent);
                        break;
                    case 4:
                        Intent intent2 = new Intent(this, SelectCollectionActivity.class);
                        Bundle bundle2 = new Bundle();
                        bundle2.putBoolean("BUNDLE_COMPONENT_RELATE_COLLECTION", true);
                        intent2.putExtras(bundle2);
                        mActivityResultLauncher.launch(intent2);
                        break;
                }
                break;
            // Select opens the picker matching the current action; link mode and no action do
            // nothing.
            case R.id.btn_select:
                switch (mClickAction) {
                    case 2: {
                        Intent intent = new Intent(this, PageLibraryActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("BUNDLE_COMPONENT_RELATE_PAGE", true);
                        intent.putExtras(bundle);
                        mActivityResultLauncher.launch(intent);
                    }
                    break;
                    case 3: {
                        Intent intent = new Intent(this, ProductLibraryActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("BUNDLE_COMPONENT_RELATE_PRODUCT", true);
                        intent.putExtras(bundle);
                        mActivityResultLauncher.launch(intent);
                    }
                    break;
                    case 4: {
                        Intent intent = new Intent(this, SelectCollectionActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("BUNDLE_COMPONENT_RELATE_COLLECTION", true);
                        intent.putExtras(bundle);
                        mActivityResultLauncher.launch(intent);
                    }
                    break;
                }
                break;
            // Unlinking a page clears the card and sets the link to an empty string, leaving the
            // action at page so the select button can pick another.
            case R.id.iv_disconnect_page:
                mClPageDetail.setVisibility(View.GONE);
                mTvPageTitle.setText("");
                mClickLink = "";
                mBtnSelect.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * Offers camera or album; both crop to a 16:9 ratio with a result of at most 1280 by 720 and
     * return under REQUEST_CODE_CHOOSE.
     */
    private void displayBottomDialog() {
        // The index follows the order of the two labels: 0 camera, 1 album.
        BottomMenu.show(this, new String[]{getString(R.string.take_a_photo), getString(R.string.choose_from_album)}, (text, index) -> {
            switch (index) {
                case 0:
                    //拍照
                    Utils.openCamera(this, new UCropOptionsBuilder()
                            .withMaxResultSize(1280, 720)
                            .withAspectRatio(16, 9)
                            .build(), REQUEST_CODE_CHOOSE);
                    break;
                case 1:
                    //相册选择
                    Utils.openAlbum(this, new UCropOptionsBuilder()
                            .withMaxResultSize(1280, 720)
                            .withAspectRatio(16, 9)
                            .build(), false, REQUEST_CODE_CHOOSE);
                    break;
            }
        });
    }

    /**
     * Receives the cropped image from the camera or album picker and previews it; a cancelled pick
     * leaves the current cover in place.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CHOOSE:
                    // Only the first selected item is used; an empty selection changes nothing.
                    List<LocalMedia> media = PictureSelector.obtainSelectorList(data);
                    if (media != null && media.size() > 0) {
                        LocalMedia localMedia = media.get(0);
                        //如果压缩了就拿压缩过的路径，原图和裁剪后的都管不着了
                        if (localMedia.isCompressed()) {
                            mLocalImage = localMedia.getCompressPath();
                        } else if (localMedia.isCut()) {
                            //裁剪过的
                            mLocalImage = localMedia.getCutPath();
                        } else if (localMedia.isOriginal()) {
                            //原图地址
                            mLocalImage = localMedia.getOriginalPath();
                        } else {
                            mLocalImage = localMedia.getPath();
                        }
                        // Previews the local file; it is uploaded only when the user saves.
                        Glide.with(this)
                                .load(mLocalImage)
                                .into(mIvCover);
                    }
                    break;
            }
        }
    }

    /**
     * Continues a save after the presenter supplies an upload token: compress the picked file,
     * upload it, then create or update the component with the returned key.
     */
    @Override
    public void onTokenGetSuccess(QiNiuModel model) {

        // Compression runs on the io scheduler and delivers on the main thread, scaling within
        // 1000 by 600 at quality 100.
        mDisposable = new Compressor(this)
                .setMaxWidth(1000)
                .setMaxHeight(600)
                .setQuality(100)
                .compressToFileAsFlowable(new File(mLocalImage))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> {
                    final File bmpFile = file;
                    Timber.tag(TAG).d("图片压缩成功");
                    //开始上传图片
                    UploadManager manager = new UploadManager(Utils.getConfiguration());
                    // Uploads under the key and token from the token response; the callback
                    // receives the storage response whose key replaces mCoverUri in the save
                    // request.
                    manager.put(bmpFile.getAbsolutePath(), model.key, model.token, (uploadKey, info, res) -> {
                        //res包含hash、key等信息，具体字段取决于上传策略的设置。
                        if (info.isOK()) {
                            try {
                                // Reading key can throw JSONException, which is logged and ends
                                // the save without a request.
                                String imageKey = res.getString("key");
                                if (null != mPresenter) {
                                    // Same two argument sets as the direct save path, with the
                                    // uploaded key as the image.
                                    if (mButtonSwitch.isChecked()) {
                                        mPresenter.createOrUpdateBannerComponent(mLinkId,
                                                mPageId,
                                                mCid,
                                                1,
                                                mSubtype,
                                                mEtCoverTitle.getText().toString(),
                                                mEtBtnText.getText().toString(),
                                                mBtnState,
                                                mEtCoverDesc.getText().toString(),
                                                imageKey,
                                                String.format(Locale.ENGLISH, "%d%%", mSeekBar.getProgress() * 100 / 255),
                                                mClickAction == 1 ? mEtBtnLink.getText().toString() : mClickLink,
                                                mClickAction,
                                                mAlign);
                                    } else {
                                        mPresenter.createOrUpdateBannerComponent(mLinkId,
                                                mPageId,
                                                mCid,
                                                1,
                                                mSubtype,
                                                mEtCoverTitle.getText().toString(),
                                                null,
                                                2,
                                                mEtCoverDesc.getText().toString(),
                                                imageKey,
                                                String.format(Locale.ENGLISH, "%d%%", mSeekBar.getProgress() * 100 / 255),
                                                null,
                                                0,
                                                mAlign);
                                    }

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // A failed upload shows the upload error instead of saving.
                            showMessage(info.error);
                        }
                    }, null);

                }, throwable -> {
                    // A compression failure is logged and its message shown in a toast.
                    throwable.printStackTrace();
                    ToastUtils.showShort(throwable.getLocalizedMessage());
                });
    }

    /**
     * After a successful save, notifies listeners, closes the component list if it is open, then
     * closes this screen.
     */
    @Override
    public void onComponentCreateOrUpdateSuccess() {
        // from = 2 posts TAG_PAGE_CHANGED; otherwise site_changed carries the tab index, or an
        // empty string when mPageId is 0.
        if (mFrom == 2) {
            EventBus.getDefault().post("", "TAG_PAGE_CHANGED");
        } else {
            EventBus.getDefault().post(mPageId != 0 ? String.valueOf(mTabIndex) : "", "site_changed");
        }
        // Finishing the component list means the user returns past it instead of to it.
        if (ActivityUtils.isActivityExistsInStack(ComponentListActivity.class)) {
            ActivityUtils.finishActivity(ComponentListActivity.class);
        }
        killMyself();
    }

    /**
     * Fills the detail card for the link loaded in initDatas; a null result shows the select
     * button for the current action instead.
     */
    @Override
    public void onRelateInfoRetrieveSuccess(RelateInfo info) {
        if (info != null) {
            switch (mClickAction) {
                case 2:
                    mEtBtnLink.setVisibility(View.GONE);
                    mClPageDetail.setVisibility(View.VISIBLE);
                    mTvPageTitle.setText(info.title);
                    break;
                case 3:
                    mEtBtnLink.setVisibility(View.GONE);
                    mClDetailContainer.setVisibility(View.VISIBLE);
                    // The rebuilt model has no id, so mProductLink keeps the current link for
                    // initSpinner to restore when product is chosen again.
                    mProductModel = new ContentModel();
                    mProductLink = mClickLink;
                    mProductModel.title = info.title;
                    mProductModel.price = info.price;
                    mProductModel.image = info.image;
                    mTvProductTitle.setText(info.title);
                    mTvProductPrice.setText(info.price);
                    Glide.with(this)
                            .load(Utils.getImageUrl(info.image))
                            .into(mIvImg);
                    break;
                case 4:
                    mEtBtnLink.setVisibility(View.GONE);
                    mClDetailContainer.setVisibility(View.VISIBLE);
                    // The collection is rebuilt from the relate info so initSpinner can show it
                    // again after switching modes.
                    mCollectionModel = new CollectionModel();
                    mCollectionModel.title = info.title;
                    mCollectionModel.count = info.count;
                    mCollectionModel.image = info.image;
                    mTvProductTitle.setText(info.title);
                    mTvProductPrice.setText(String.format(Locale.getDefault(),"%d %s", info.count, getString(R.string.items)));
                    Glide.with(this)
                            .load(Utils.getImageUrl(info.image))
                            .into(mIvImg);
                    break;
            }

        } else {
            // With no info, the matching select button lets the user pick the target again.
            switch (mClickAction) {
                case 2:
                    mEtBtnLink.setVisibility(View.GONE);
                    mBtnSelect.setVisibility(View.VISIBLE);
                    mBtnSelect.setText(R.string.select_page);
                    break;
                case 3:
                    mEtBtnLink.setVisibility(View.GONE);
                    mBtnSelect.setVisibility(View.VISIBLE);
                    mBtnSelect.setText(R.string.select_product);
                    break;
                case 4:
                    mEtBtnLink.setVisibility(View.GONE);
                    mBtnSelect.setVisibility(View.VISIBLE);
                    mBtnSelect.setText(R.string.select_collection);
                    break;
            }
        }
    }

    /**
     * Posts the same event as a save, chosen by mFrom and mPageId, then closes this screen.
     */
    @Override
    public void onComponentDeleteSuccess() {
        if (mFrom == 2) {
            EventBus.getDefault().post("", "TAG_PAGE_CHANGED");
        } else {
            EventBus.getDefault().post(mPageId != 0 ? String.valueOf(mTabIndex) : "", "site_changed");
        }
        killMyself();
    }


    @Override
    protected void onDestroy() {
        // Cancels a compression still running so its result is not delivered to a destroyed
        // activity.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }
}
