/*
 * Store settings screen where the user picks a country and a currency and saves them through the
 * presenter. initDatas loads the country and currency lists from JSON assets on IO threads. The
 * country callback pre-fills the labels from the cached user's bio, builds the country picker and
 * then applies the device locale. The current choice lives in mLangCode, mCurrency and mSymbol;
 * both picker callbacks update these, and the toolbar's right button sends them to updateShopInfo.
 * The currency picker is built on first tap and needs the currency list to be loaded.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerStoreInfoComponent;
import com.meltetec.shoplnk.mvp.contract.StoreInfoContract;
import com.meltetec.shoplnk.mvp.model.entity.CountryModel;
import com.meltetec.shoplnk.mvp.model.entity.CurrencyModel;
import com.meltetec.shoplnk.mvp.model.entity.UserModel;
import com.meltetec.shoplnk.mvp.presenter.StoreInfoPresenter;
import com.meltetec.shoplnk.mvp.ui.dialog.LoadingDialog;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class StoreInfoActivity extends BaseActivity<StoreInfoPresenter> implements StoreInfoContract.View {

    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;
    @BindView(R.id.tv_country)
    TextView mTvCountry;
    @BindView(R.id.tv_currency)
    TextView mTvCurrency;

    /**
     * Values sent on save. They come from the cached bio or the last picker choice, and stay null
     * if neither has set them.
     */
    private String mLangCode;
    private String mCurrency;
    private String mSymbol;

    private OptionsPickerView<String> mCountryPvOptions;
    /**
     * Row index into mCountryModels, used as the country picker's starting row; it is 0 when the
     * bio matches no country.
     */
    private int mCountrySelectedPos;

    private OptionsPickerView<String> mCurrencyPvOptions;
    /**
     * Country names in the same order as mCountryModels, so a picker index also indexes the
     * models.
     */
    private final List<String> mCountryOptions1Items = new ArrayList<>();
    /**
     * Currency display names, filled once when the currency picker is first built, in
     * mCurrencyModels order.
     */
    private final List<String> mCurrencyOptions1Items = new ArrayList<>();
    /**
     * Set by country selection and by locale matching. The currency picker reads it only when it
     * is first built, so later changes do not move a picker that already exists.
     */
    private int mCurrencySelectedPos;

    /**
     * Both lists are null until their asset task finishes.
     */
    private List<CountryModel> mCountryModels;
    private List<CurrencyModel> mCurrencyModels;

    private LoadingDialog mLoadingDialog;


    /**
     * Builds the component from the app component and this view, then injects this activity's
     * fields.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerStoreInfoComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_store_info; //视图布局
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initToolbar();
        initDatas();
    }

    private void initToolbar() {
        setTitle(R.string.store_info);
        // The right toolbar button is the save action handled in onViewClicked.
        mToolbarRight.setVisibility(View.VISIBLE);
    }

    private void initDatas() {
        // The two asset loads run independently. The country picker callback reads mCurrencyModels
        // and relies on the currency list having loaded first; the locale match skips it otherwise.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<CountryModel>>() {
            @Override
            public List<CountryModel> doInBackground() {
                Type type = new TypeToken<List<CountryModel>>(){}.getType();
                return GsonUtils.fromJson(ResourceUtils.readAssets2String("country_and_region.json"), type);
            }

            @Override
            public void onSuccess(List<CountryModel> result) {
                // The asset load can finish after the screen is closed; in that case the views are
                // left alone.
                if(!ActivityUtils.isActivityAlive(StoreInfoActivity.this)){
                    return;
                }
                mCountryModels = result;
                UserModel userModel = MMKV.defaultMMKV().decodeParcelable("user", UserModel.class);
                // Without a bio, the labels start empty and the country picker opens on row 0.
                if(userModel != null && userModel.bio != null) {
                    mLangCode = userModel.bio.langcode;
                    mCurrency = userModel.bio.currency;
                    mSymbol = userModel.bio.cy_sym;

                    for(CountryModel countryModel : mCountryModels) {
                        if(TextUtils.equals(userModel.bio.langcode, countryModel.langcode)) {
                            mTvCountry.setText(countryModel.country);
                            mTvCurrency.setText(countryModel.currency);
                            mCountrySelectedPos = mCountryModels.indexOf(countryModel);
                            break;
                        }
                    }

                    // Replaces the country's default currency label with the stored one. Example:
                    // a country default of "USD" and a bio currency of "EUR" shows "EUR".
                    mTvCurrency.setText(userModel.bio.currency);
                }

                for (CountryModel countryModel : mCountryModels) {
                    mCountryOptions1Items.add(countryModel.country);
                }
                // options1 is a row in mCountryOptions1Items, which follows mCountryModels order.
                // Every currency with the same code is visited without a break, so the last match
                // sets mCurrency, mSymbol and mCurrencySelectedPos.
                mCountryPvOptions = new OptionsPickerBuilder(StoreInfoActivity.this, (options1, options2, options3, v) -> {
                    CountryModel model = mCountryModels.get(options1);
                    for (int i = 0; i < mCurrencyModels.size(); i++) {
                        CurrencyModel item = mCurrencyModels.get(i);
                        if(model.currency.equals(item.currency)){
                            mCurrency = item.currency;
                            mSymbol = item.cy_sym;
                            mTvCurrency.setText(item.currency);
                            mCurrencySelectedPos = i;
                        }
                    }
                    mLangCode = model.langcode;
                    mTvCountry.setText(model.country);
                }).setSelectOptions(mCountrySelectedPos)
                        .setCancelText(ArmsUtils.getString(StoreInfoActivity.this, R.string.cancel))
                        .setCancelColor(ArmsUtils.getColor(StoreInfoActivity.this, R.color.c_333333))
                        .setSubmitText(ArmsUtils.getString(StoreInfoActivity.this, R.string.done))
                        .setSubmitColor(ArmsUtils.getColor(StoreInfoActivity.this, R.color.colorAccent))
                        .build();
                mCountryPvOptions.setPicker(mCountryOptions1Items);

                // Compares the locale's region code, such as "US", with each country entry. Each
                // match selects that row and relabels the country and currency, replacing the
                // bio-based labels.
                String country = Locale.getDefault().getCountry();
                for (int i = 0; i < mCountryOptions1Items.size(); i++) {
                    if(country.equals(mCountryOptions1Items.get(i))){
                        mCountryPvOptions.setSelectOptions(i);
                        CountryModel model = mCountryModels.get(i);
                        mTvCountry.setText(model.country);
                        // The null check covers a currency list that has not loaded yet; the
                        // currency label then keeps its earlier text.
                        for(int j = 0; mCurrencyModels != null && j < mCurrencyModels.size(); j++) {
                            CurrencyModel cyModel = mCurrencyModels.get(j);
                            if(model.currency.equals(cyModel.currency)){
                                mTvCurrency.setText(cyModel.currency);
                                mCurrencySelectedPos = j;
                            }
                        }
                    }
                }
            }
        });

        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<CurrencyModel>>() {
            @Override
            public List<CurrencyModel> doInBackground() {
                Type type = new TypeToken<List<CurrencyModel>>(){}.getType();
                return GsonUtils.fromJson(ResourceUtils.readAssets2String("currency.json"), type);
            }

            @Override
            public void onSuccess(List<CurrencyModel> result) {
                // Only stored here; the pickers and the locale match read it later.
                mCurrencyModels = result;
            }
        });
    }

    @Override
    public void showLoading() {
        // Created once and reused for later calls.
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
        // Does nothing if showLoading was never called.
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
        // Throws NullPointerException for a null intent instead of starting nothing.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick({R.id.toolbar_right, R.id.cl_country, R.id.cl_currency})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right:
                // Sends whatever is currently held; fields never set by the bio or a picker are
                // sent as null.
                mPresenter.updateShopInfo(mLangCode, mCurrency, mSymbol);
                break;
            case R.id.cl_country:
                showSelectCountryDialog();
                break;
            case R.id.cl_currency:
                showSelectCurrencyDialog();
                break;
        }
    }

    private void showSelectCountryDialog() {
        // Null until the country asset has loaded, so early taps are ignored.
        if (mCountryPvOptions != null) {
            mCountryPvOptions.show();
        }
    }

    private void showSelectCurrencyDialog() {
        // Taps before the currency list loads do nothing.
        if(mCurrencyModels == null){
            return;
        }
        // Built only once; the name list is filled in the same block, so names are never appended
        // twice.
        if(mCurrencyPvOptions == null){
            mCurrencyPvOptions = new OptionsPickerBuilder(StoreInfoActivity.this, (options1, options2, options3, v) -> {
                // options1 indexes mCurrencyModels directly, because the names were added in that
                // order. This choice leaves mLangCode and the country label unchanged.
                CurrencyModel model = mCurrencyModels.get(options1);
                mCurrency = model.currency;
                mSymbol = model.cy_sym;
                mTvCurrency.setText(model.currency);
            }).setCancelText(ArmsUtils.getString(StoreInfoActivity.this, R.string.cancel))
                    .setCancelColor(ArmsUtils.getColor(StoreInfoActivity.this, R.color.c_333333))
                    .setSubmitText(ArmsUtils.getString(StoreInfoActivity.this, R.string.done))
                    .setSubmitColor(ArmsUtils.getColor(StoreInfoActivity.this, R.color.colorAccent))
                    .setSelectOptions(mCurrencySelectedPos)
                    .build();
            for (CurrencyModel currencyModel : mCurrencyModels) {
                mCurrencyOptions1Items.add(currencyModel.name);
            }
            mCurrencyPvOptions.setPicker(mCurrencyOptions1Items);
        }
        mCurrencyPvOptions.show();
    }




}
