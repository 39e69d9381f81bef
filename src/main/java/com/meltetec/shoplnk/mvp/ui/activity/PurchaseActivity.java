/*
 * Hosts a two-tab subscription screen and carries an in-app purchase from the pay tap through to
 * stored membership. A ViewPager2 holds a personal page and a business page, and the tab strip and
 * the two icons both switch between them. The pay button asks the visible page for its product id.
 * BillingManager returns product details and the current subscription through listener callbacks,
 * which are cached so a purchase can start at once or as an upgrade of the owned subscription. A
 * finished purchase goes to the presenter for verification, and the refreshed user it reports is
 * merged into MMKV storage before the screen closes.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.billing.BillingConstants;
import com.meltetec.shoplnk.billing.BillingManager;
import com.meltetec.shoplnk.di.component.DaggerPurchaseComponent;
import com.meltetec.shoplnk.mvp.contract.PurchaseContract;
import com.meltetec.shoplnk.mvp.model.entity.UserModel;
import com.meltetec.shoplnk.mvp.presenter.PurchasePresenter;
import com.meltetec.shoplnk.mvp.ui.fragment.BusinessFragment;
import com.meltetec.shoplnk.mvp.ui.fragment.PersonalFragment;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

public class PurchaseActivity extends BaseActivity<PurchasePresenter> implements PurchaseContract.View,
        BillingManager.BillingUpdatesListener {

    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager2)
    ViewPager2 mViewPager2;
    @BindView(R.id.iv_personal_icon)
    ImageView mIvPersonalIcon;
    @BindView(R.id.iv_business_icon)
    ImageView mIvBusinessIcon;

    /**
     * Fixed list of the two pages in tab order. The adapter hands out these same instances, so
     * index 0 is the personal page and index 1 is the business page.
     */
    private final List<Fragment> mFragments = new ArrayList<>();
    private PersonalFragment mPersonalFragment;
    private BusinessFragment mBusinessFragment;
    private QMUITipDialog mTipDialog;
    private BillingManager mBillingManager;
    private List<ProductDetails> mProductDetailsList; //商品列表
    /**
     * Set by onPurchasesQueryFinished from the first purchase's first product. While it is empty,
     * every purchase is launched as a new one rather than as an upgrade.
     */
    private String mPurchasedProductId; //上次购买的ProductId
    private String mPurchasedPurchaseToken; //上次购买的purchaseToken
    /**
     * Entry source passed to start(). initDatas reads it, with -1 when the extra is absent, and it
     * is forwarded to verifyPayment after a purchase.
     */
    private int mSource;
    /**
     * Chooses in onRefreshSuccess between one token-refresh retry and closing the screen when the
     * user is not pro. It is cleared after that single retry.
     */
    private boolean firstRefresh;

    /**
     * The source value is stored under the extra key "source", which initDatas reads back.
     */
    public static void start(Context context, int source) {
        Intent intent = new Intent(context, PurchaseActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app graph and this view, then injects the presenter
        // into this activity.
        DaggerPurchaseComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_purchase;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The billing manager is created first so it exists for onResume and the pay button. The
        // tabs must be set up before initIcons, which may switch pages.
        initBillingManager();
        initToolbar();
        initTabLayout();
        initIcons();
        initDatas();
    }

    private void initBillingManager() {
        // The activity is both context and listener, so product and purchase query results come
        // back through the callback methods further down.
        mBillingManager = new BillingManager(this, this);
    }

    private void initToolbar() {
        mToolbarTitle.setVisibility(View.GONE);
    }

    private void initTabLayout() {
        // 创建两个Frgament对象
        mPersonalFragment = PersonalFragment.newInstance();
        mBusinessFragment = BusinessFragment.newInstance();

        // 将Fragment添加到集合中
        mFragments.add(mPersonalFragment);
        mFragments.add(mBusinessFragment);
        // 解除ViewPager2滑动到边缘的阴影效果
        View child = mViewPager2.getChildAt(0);
        child.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // 设置ViewPager2适配器
        mViewPager2.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getItemCount() {
                return mFragments.size();
            }
        });
        // 更改标签页选中图标样式
        mViewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Each branch sets both icons, so the pair always matches the selected page and
                // the grade from Utils.getProGrade(). For example, grade 2 on page 1 gives the
                // personal icon price_business_def and the business icon price_personal. Positions
                // other than 0 and 1 change nothing.
                switch (position) {
                    case 0: {
                        switch (Utils.getProGrade()) {
                            case 1:
                                mIvPersonalIcon.setImageResource(R.drawable.price_personal);
                                mIvBusinessIcon.setImageResource(R.drawable.price_business_def);
                                break;
                            case 2:
                                mIvPersonalIcon.setImageResource(R.drawable.price_professional_hover);
                                mIvBusinessIcon.setImageResource(R.drawable.price_personal_checked);
                                break;
                            default: {
                                mIvPersonalIcon.setImageResource(R.drawable.price_professional_hover);
                                mIvBusinessIcon.setImageResource(R.drawable.price_business_def);
                                break;
                            }
                        }
                        break;
                    }
                    case 1: {
                        switch (Utils.getProGrade()) {
                            case 1:
                                mIvPersonalIcon.setImageResource(R.drawable.price_personal_checked);
                                mIvBusinessIcon.setImageResource(R.drawable.price_professional_hover);
                                break;
                            case 2:
                                mIvPersonalIcon.setImageResource(R.drawable.price_business_def);
                                mIvBusinessIcon.setImageResource(R.drawable.price_personal);
                                break;
                            default: {
                                mIvPersonalIcon.setImageResource(R.drawable.price_business_def);
                                mIvBusinessIcon.setImageResource(R.drawable.price_professional_hover);
                                break;
                            }
                        }
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
        });
        // 将TabLayout和ViewPager2联动
        new TabLayoutMediator(mTabLayout, mViewPager2, (tab, position) -> {
            switch (position) {
                case 0: {
                    tab.setText(R.string.personal);
                    break;
                }
                case 1: {
                    tab.setText(R.string.business);
                    break;
                }
                default: {
                    break;
                }
            }
        }).attach();
    }

    private void initIcons() {
        // Sets the starting icon for grade 1 or 2. Grade 2 also opens the business page, which
        // works only because initTabLayout has already set the adapter. Other grades keep the
        // layout's default icons.
        switch (Utils.getProGrade()) {
            case 1: {
                mIvPersonalIcon.setImageResource(R.drawable.price_personal);
                break;
            }
            case 2: {
                mIvBusinessIcon.setImageResource(R.drawable.price_personal);
                mViewPager2.setCurrentItem(1);
                break;
            }
            default: {
                break;
            }
        }
    }

    private void initDatas() {
        // Read once at setup and kept for onPurchaseCompleted.
        mSource = getIntent().getIntExtra("source", -1);
    }

    @OnClick({R.id.iv_personal_icon, R.id.iv_business_icon, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_personal_icon: {
                mViewPager2.setCurrentItem(0);
                break;
            }
            case R.id.iv_business_icon: {
                mViewPager2.setCurrentItem(1);
                break;
            }
            case R.id.btn_pay: {
                googlePay();
                break;
            }
            default: {
                break;
            }
        }
    }

    private void googlePay() {
        // Sends the visible page's product id to the purchase flow. Page indexes other than 0 and
        // 1 do nothing, and without a billing manager only a toast is shown.
        if (mBillingManager != null) {
            int currentItem = mViewPager2.getCurrentItem();
            switch (currentItem) {
                case 0: {
                    launchPurchaseFlow(mPersonalFragment.getPersonalSku());
                    break;
                }
                case 1: {
                    launchPurchaseFlow(mBusinessFragment.getBusinessSku());
                    break;
                }
            }
        } else {
            ToastUtils.showShort(R.string.something_went_wrong);
        }
    }

    private void launchPurchaseFlow(String productId) {
        // A cache hit launches at once. Otherwise the full product list is queried again, replaces
        // the cache, and is searched for the id inside the callback.
        ProductDetails productDetails = CollectionUtils.find(mProductDetailsList, details -> TextUtils.equals(details.getProductId(), productId));
        if (productDetails == null) {
            mBillingManager.queryProductDetails(BillingConstants.INSTANCE.getQueryProductDetailsParams(), (billingResult, productDetailsList) -> {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && productDetailsList.size() > 0) {
                    if (mProductDetailsList == null) {
                        mProductDetailsList = new ArrayList<>();
                    }
                    mProductDetailsList.clear();
                    mProductDetailsList.addAll(productDetailsList);
                    ProductDetails details = CollectionUtils.find(mProductDetailsList, productDetails1 -> TextUtils.equals(productDetails1.getProductId(), productId));
                    // If the owned subscription is the personal product and the user buys the
                    // business one, the ids differ and the old purchase token is passed, so
                    // billing treats it as an upgrade. Buying the same product again, or buying
                    // with no subscription, starts a plain purchase.
                    if (TextUtils.isEmpty(mPurchasedProductId) || TextUtils.equals(mPurchasedProductId, productId)) {
                        mBillingManager.launchPurchaseFlow(details);
                    } else {
                        // Upgrade
                        mBillingManager.launchPurchaseFlow(details, mPurchasedPurchaseToken);
                    }
                } else {
                    // A failed or empty query shows the billing library's debug message and
                    // launches nothing.
                    ToastUtils.showShort(billingResult.getDebugMessage());
                }
            });
        } else {
            if (TextUtils.isEmpty(mPurchasedProductId) || TextUtils.equals(mPurchasedProductId, productId)) {
                mBillingManager.launchPurchaseFlow(productDetails);
            } else {
                // Upgrade
                mBillingManager.launchPurchaseFlow(productDetails, mPurchasedPurchaseToken);
            }
        }
    }

    @Override
    public void showLoading() {
        // The dialog is built once and reused. It is not shown while the activity is finishing or
        // when it is already visible, so repeated calls stack nothing.
        if (mTipDialog == null) {
            mTipDialog = new QMUITipDialog.Builder(this)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord(getString(R.string.waiting))
                    .create();
        }
        if (!isFinishing() && !mTipDialog.isShowing()) {
            mTipDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (mTipDialog != null && mTipDialog.isShowing()) {
            mTipDialog.dismiss();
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
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Owned purchases are read again on every resume, so the upgrade choice in
        // launchPurchaseFlow reflects the current subscription.
        mBillingManager.queryPurchases();
    }

    @Override
    public void onProductDetailQueryFinished(@NonNull BillingResult result, @Nullable List<ProductDetails> productDetailsList) {
        // The cache is replaced in place only for an OK result with at least one product. A failed
        // or empty result keeps the previous list.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && productDetailsList.size() > 0) {
            if (mProductDetailsList == null) {
                mProductDetailsList = new ArrayList<>();
            }
            mProductDetailsList.clear();
            mProductDetailsList.addAll(productDetailsList);
        }
    }

    @Override
    public void onPurchasesQueryFinished(@NonNull BillingResult result, @Nullable List<Purchase> purchaseList) {
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            if (purchaseList.size() > 0) {
                // Only the first purchase, and only its first product, are taken as the current
                // subscription.
                Purchase purchase = purchaseList.get(0);
                mPurchasedProductId = purchase.getProducts().get(0);
                mPurchasedPurchaseToken = purchase.getPurchaseToken();
                Timber.tag(TAG).d("当前订阅: %s", purchase.toString());
            }
        }
    }

    @Override
    public void onPurchaseCompleted(@NonNull Purchase purchase) {
        if (mPresenter != null) {
            // Passes the raw purchase JSON and its signature to the presenter for verification,
            // together with the stored entry source.
            mPresenter.verifyPayment(purchase.getOriginalJson(), purchase.getSignature(), "prod", mSource, 0);
        }
    }

    @Override
    public void onRefreshSuccess(@NonNull UserModel user) {
        UserModel originUser = MMKV.defaultMMKV().decodeParcelable("user", UserModel.class);
        // A user who is not pro means verification did not take. When firstRefresh is set, the
        // token is refreshed once and this callback runs again; otherwise the screen reports
        // failure and closes.
        if (user.pro != 1) {
            if (firstRefresh) {
                mPresenter.refreshToken();
                firstRefresh = false;
            } else {
                ToastUtils.showShort(R.string.payment_verification_failed);
                killMyself();
            }
        } else {
            // Only pg, pro and pt are copied onto the stored user, so its other fields stay as
            // they were. The new token and expiry are saved under their own keys.
            originUser.pg = user.pg;
            originUser.pro = user.pro;
            originUser.pt = user.pt;
            MMKV.defaultMMKV().encode("token", user.token);
            MMKV.defaultMMKV().encode("expired", user.exp);
            MMKV.defaultMMKV().encode("user", originUser);
            // Posts under the "payment_success" tag so that subscribed screens can react before
            // this one closes.
            EventBus.getDefault().post("", "payment_success");
            killMyself();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the billing connection when the screen goes away. The null check covers a
        // destroy that happens before initData has run.
        if (mBillingManager != null) {
            mBillingManager.destroy();
        }
    }
}
