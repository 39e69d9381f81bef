/*
 * Shows one product component passed in through the launching intent and lets the user delete or
 * replace it. initDatas reads the link, page, tab and component ids and the parcelable
 * ComponentModel from the extras. It reshapes the layout for the two row subtypes, then fills the
 * image, title, price, button and label from the first sub item. A delete click asks for
 * confirmation in a popup and then asks the presenter to delete the component; when
 * onComponentDeleteSuccess runs, it posts an EventBus event and finishes. A replace click forwards
 * the same extras to ProductLibraryActivity.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerProductDetailComponent;
import com.meltetec.shoplnk.mvp.contract.ProductDetailContract;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;
import com.meltetec.shoplnk.mvp.model.entity.LabelModel;
import com.meltetec.shoplnk.mvp.presenter.ProductDetailPresenter;
import com.meltetec.shoplnk.mvp.ui.dialog.LoadingDialog;

import java.util.List;

import org.simple.eventbus.EventBus;

@SuppressLint("NonConstantResourceId")
public class ProductDetailActivity extends BaseActivity<ProductDetailPresenter> implements ProductDetailContract.View {

    @BindView(R.id.cl_container)
    ConstraintLayout mClContainer;
    @BindView(R.id.iv_product_image)
    ImageView mIvProductImage;
    @BindView(R.id.cl_image_container)
    QMUIConstraintLayout mClImageContainer;
    @BindView(R.id.tv_product_label)
    TextView mTvProductLabel;
    @BindView(R.id.tv_product_title)
    TextView mTvProductTitle;
    @BindView(R.id.tv_product_price)
    TextView mTvProductPrice;
    @BindView(R.id.btn_text)
    MaterialButton mBtnText;


    /**
     * Created on the first showLoading call and reused after that.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * These ids are filled from the intent extras in initDatas; Bundle.getInt gives 0 for a
     * missing key, and mLinkId stays null without its key.
     */
    private int mCid;
    private String mLinkId;
    private int mTabIndex;
    private int mPageId;
    /**
     * Forwarded unchanged to ProductLibraryActivity on replace; null when the extras lack it.
     */
    private ComponentModel mComponentModel;
    /**
     * Decides which event onComponentDeleteSuccess posts: 2 selects TAG_PAGE_CHANGED, and any
     * other value selects site_changed.
     */
    private int mFrom;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerProductDetailComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_product_detail;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initToolbar();
        initDatas();
    }

    private void initToolbar() {
        setTitle(R.string.products);
    }

    private void initDatas() {
        Bundle extras = getIntent().getExtras();

        // Without extras nothing is filled in, and every view keeps its layout defaults.
        if (extras != null) {
            mLinkId = extras.getString("link_id");
            mPageId = extras.getInt("page_id");
            mTabIndex = extras.getInt("BUNDLE_TAB_INDEX");
            mCid = extras.getInt("BUNDLE_COMPONENT_ID");
            mFrom = extras.getInt("from");
            mComponentModel = extras.getParcelable("data");
            if (mComponentModel != null) {
                String subtype = mComponentModel.subtype;
                /**
                 * 图文
                 */
                if ("cmpt-prod-rowImageTitlePrice".equals(subtype)
                        || "cmpt-prod-rowImageTitlePriceButton".equals(subtype)) {
                    // Both row subtypes fix the image container at 150dp wide; the 1:1 ratio set
                    // below turns it into a 150dp square.
                    ViewGroup.LayoutParams params = mClImageContainer.getLayoutParams();
                    params.width = SizeUtils.dp2px(150f);
                    mClImageContainer.setLayoutParams(params);

                    // Cloning keeps every constraint from the XML, so only the changes below
                    // differ. The image loses its end link and gains a bottom link to the parent.
                    // The title and price move to the image's end with a 10dp start margin, and
                    // the title's top aligns with the image's top.
                    ConstraintSet set = new ConstraintSet();
                    set.clone(mClContainer);
                    set.clear(R.id.cl_image_container, ConstraintSet.END);
                    set.clear(R.id.tv_product_title, ConstraintSet.TOP);

                    set.connect(R.id.cl_image_container, ConstraintSet.BOTTOM,
                            ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                    set.setDimensionRatio(R.id.cl_image_container, "1:1");

                    set.connect(R.id.tv_product_title, ConstraintSet.TOP,
                            R.id.cl_image_container, ConstraintSet.TOP);
                    set.connect(R.id.tv_product_title, ConstraintSet.START,
                            R.id.cl_image_container, ConstraintSet.END);
                    set.connect(R.id.tv_product_price, ConstraintSet.START,
                            R.id.cl_image_container, ConstraintSet.END);

                    set.setMargin(R.id.tv_product_title, ConstraintSet.START, SizeUtils.dp2px(10));
                    set.setMargin(R.id.tv_product_price, ConstraintSet.START, SizeUtils.dp2px(10));

                    set.applyTo(mClContainer);

                    // Only the button subtype shows the button, and it can still be hidden below
                    // when btntext is empty.
                    if ("cmpt-prod-rowImageTitlePriceButton".equals(subtype)) {
                        mBtnText.setVisibility(View.VISIBLE);
                    } else {
                        mBtnText.setVisibility(View.GONE);
                    }
                }

                List<ContentModel> subs = mComponentModel.subs;
                // Only the first sub item is displayed; a null or empty list leaves the image and
                // texts unset.
                if (!CollectionUtils.isEmpty(subs)) {
                    ContentModel contentModel = subs.get(0);
                    Glide.with(this)
                            .load(Utils.getImageUrl(contentModel.image))
                            .into(mIvProductImage);

                    mTvProductTitle.setText(contentModel.title);
                    mTvProductPrice.setText(contentModel.price);

                    // An empty button text hides the button even for the button subtype; a
                    // non-empty text keeps whatever visibility was chosen above or in the layout.
                    if (TextUtils.isEmpty(contentModel.btntext)) {
                        mBtnText.setVisibility(View.GONE);
                    } else {
                        mBtnText.setText(contentModel.btntext);
                    }

                    LabelModel label = contentModel.label;
                    // The label appears only for a non-null label with a positive id. label.color
                    // must be a string that Color.parseColor accepts, such as "#FF0000", or it
                    // throws IllegalArgumentException.
                    if (label != null && label.id > 0) {
                        mTvProductLabel.setVisibility(View.VISIBLE);
                        mTvProductLabel.setBackgroundColor(Color.parseColor(label.color));
                        mTvProductLabel.setText(label.name);
                    }
                }
            }
        }
    }


    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.btn_delete, R.id.btn_replace})
    public void onViewClicked(@NonNull View view) {
        // Both buttons share this handler through the binding's debounced listeners, and the view
        // id tells them apart.
        if (view.getId() == R.id.btn_delete) {
            new XPopup.Builder(this)
                    .asConfirm(getString(R.string.delete_content),
                            getString(R.string.delete_content_prompt),
                            getString(R.string.cancel),
                            getString(R.string.delete),
                            () -> {
                                // Runs only when the delete action in the popup is confirmed.
                                if (mPresenter != null) {
                                    mPresenter.deleteComponent(mLinkId, mPageId, mCid);
                                }
                            }, null, false)
                    .bindLayout(R.layout.layout_confirm_cancel_dialog)
                    .show();
        } else if (view.getId() == R.id.btn_replace) {
            // Uses the same keys that initDatas reads, so ProductLibraryActivity receives the same
            // link, page, component, tab, origin and model.
            Bundle bundle = new Bundle();
            bundle.putString("link_id", mLinkId);
            bundle.putInt("page_id", mPageId);
            bundle.putInt("BUNDLE_COMPONENT_ID", mCid);
            bundle.putInt("BUNDLE_TAB_INDEX", mTabIndex);
            bundle.putInt("from", mFrom);
            bundle.putParcelable("data", mComponentModel);
            ProductLibraryActivity.start(this, bundle);
        }
    }

    @Override
    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        // Skipped while the activity is finishing, because its window is closing.
        if (!isFinishing()) {
            mLoadingDialog.showDialog();
        }
    }

    @Override
    public void hideLoading() {
        // Null when showLoading never ran, so hiding before any show does nothing.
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
        // Throws on a null intent before any start is attempted.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onComponentDeleteSuccess() {
        // Example: mFrom 2 posts an empty string tagged TAG_PAGE_CHANGED. For any other mFrom,
        // mPageId 5 with mTabIndex 3 posts "3" tagged site_changed, and mPageId 0 posts "".
        if (mFrom == 2) {
            EventBus.getDefault().post("", "TAG_PAGE_CHANGED");
        } else {
            EventBus.getDefault().post(mPageId != 0 ? String.valueOf(mTabIndex) : "", "site_changed");
        }
        killMyself();
    }
}
