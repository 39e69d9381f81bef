/*
 * Lets the user pick a store country and currency, then sends the chosen language code, currency
 * code and symbol to the presenter. Two background tasks read a country list and a currency list
 * from JSON assets. When the country task finishes, it builds the country picker and may preselect
 * a country. The currency picker is built on the first tap, once the currency list has loaded.
 * Both pickers and the preselection write the shared fields and fill two text views, whose
 * watchers enable the done button only when both hold text; a successful update opens the main
 * screen and closes the other activities.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerShopSettingsComponent;
import com.meltetec.shoplnk.mvp.contract.ShopSettingsContract;
import com.meltetec.shoplnk.mvp.model.entity.CountryModel;
import com.meltetec.shoplnk.mvp.model.entity.CurrencyModel;
import com.meltetec.shoplnk.mvp.model.entity.UserModel;
import com.meltetec.shoplnk.mvp.presenter.ShopSettingsPresenter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * onSuccess, showMessage, launchActivity and killMyself are the view side of ShopSettingsContract;
 * the injected presenter is used only by the done button.
 */
public class ShopSettingsActivity extends BaseActivity<ShopSettingsPresenter> implements ShopSettingsContract.View {
    @BindView(R.id.btn_done)
    Button mBtnDone;

    @BindView(R.id.tv_shop_country)
    TextView mTvStoreCountry;

    @BindView(R.id.tv_store_currency)
    TextView mTvStoreCurrency;
    /**
     * Each list is null until its asset task's onSuccess runs; the two tasks are started
     * independently, so either may finish first.
     */
    private List<CountryModel> mCountryModels;
    private List<CurrencyModel> mCurrencyModels;
    private OptionsPickerView<String> mCountryPvOptions;
    private OptionsPickerView<String> mCurrencyPvOptions;
    /**
     * Picker labels in the same order as the model lists, so a picker row index maps straight back
     * to the model at that index.
     */
    private final List<String> mCountryOptions1Items = new ArrayList<>();
    private final List<String> mCurrencyOptions1Items = new ArrayList<>();
    /**
     * langCode is set by the country picker or the locale preselection; currency and symbol by
     * either picker or that preselection (the country's currency, then the one chosen), so each
     * stays null until one of these sets it.
     */
    private String langCode, currency, symbol;

    /**
     * Index in mCurrencyModels of the currency matched to the chosen country; it is read only when
     * the currency picker is first built, to set its starting row.
     */
    private int currencySelectPosition;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injection fills mPresenter, which onViewClicked checks for null before sending the
        // update.
        DaggerShopSettingsComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_shop_settings;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // initViews runs first so the done button starts disabled; the watchers added in
        // initEvents enable it once both text views hold text.
        initViews();
        initDatas();
        initEvents();
    }

    private void initViews() {
        setTitle(R.string.create_your_store);
        mBtnDone.setEnabled(false);
    }

    private void initDatas() {
        // Parsing runs on an IO thread, and each onSuccess is delivered back on the main thread,
        // where the views and pickers are touched.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<CountryModel>>() {

            @Override
            public List<CountryModel> doInBackground() {
                String countryJson = ResourceUtils.readAssets2String("country_and_region.json");
                Type countryListType = new TypeToken<List<CountryModel>>() {
                }.getType();
                // The TypeToken keeps the List element type, which erasure would otherwise lose,
                // so Gson builds CountryModel objects and not maps.
                return GsonUtils.fromJson(countryJson, countryListType);
            }

            @Override
            public void onSuccess(List<CountryModel> countryModels) {
                ShopSettingsActivity.this.mCountryModels = countryModels;

                // One label per country, taken from its country field.
                for (CountryModel item : mCountryModels) {
                    mCountryOptions1Items.add(item.country);
                }
                mCountryPvOptions = new OptionsPickerBuilder(ShopSettingsActivity.this, (options1, option2, options3, v) -> {
                    mTvStoreCountry.setCompoundDrawablePadding(SizeUtils.dp2px(10f));
                    mTvStoreCountry.setTextColor(ArmsUtils.getColor(ShopSettingsActivity.this, R.color.c_333333));

                    // options1 is the picked row and indexes mCountryModels directly. The loop
                    // runs to the end without stopping, so if two currency entries share the
                    // country's code the last one sets the fields; if none matches, the currency
                    // view and fields keep their earlier values.
                    CountryModel countryModel = mCountryModels.get(options1);
                    for (int i = 0; i < mCurrencyModels.size(); i++) {
                        CurrencyModel currencyModel = mCurrencyModels.get(i);
                        if (countryModel.currency.equals(currencyModel.currency)) {
                            mTvStoreCurrency.setText(currencyModel.name);
                            currencySelectPosition = i;
                            currency = currencyModel.currency;
                            symbol = currencyModel.cy_sym;
                        }
                    }
                    langCode = countryModel.langcode;
                    // For example, a country entry "Kenya" with currency "KES" shows as "Kenya
                    // (KES)".
                    mTvStoreCountry.setText(String.format("%s (%s)", countryModel.country, countryModel.currency));

                    // The flag is loaded at 25dp square and set as the left drawable, with the
                    // arrow icon kept on the right; it arrives asynchronously, after the text has
                    // changed.
                    Glide.with(ShopSettingsActivity.this)
                            .load(countryModel.flag)
                            .apply(new RequestOptions().override(SizeUtils.dp2px(25f), SizeUtils.dp2px(25f)))
                            .into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                    mTvStoreCountry.setCompoundDrawablesWithIntrinsicBounds(resource, null, ArmsUtils.getDrawablebyResource(ShopSettingsActivity.this, R.drawable.ic_black_next), null);
                                }
                            });

                }).setCancelText(ArmsUtils.getString(ShopSettingsActivity.this, R.string.cancel))
                        .setCancelColor(ArmsUtils.getColor(ShopSettingsActivity.this, R.color.c_333333))
                        .setSubmitText(ArmsUtils.getString(ShopSettingsActivity.this, R.string.done))
                        .setSubmitColor(ArmsUtils.getColor(ShopSettingsActivity.this, R.color.colorAccent))//提交按钮文字颜色
                        .build();
                mCountryPvOptions.setPicker(mCountryOptions1Items);
                //默认选择找到当前国家
                for (int i = 0; i < mCountryOptions1Items.size(); i++) {
                    // Compares the default locale's country string with each entry's label. On a
                    // match it sets the picker's starting row and fills the same fields and views
                    // that a manual pick would.
                    if (Locale.getDefault().getCountry().equals(mCountryOptions1Items.get(i))) {
                        mCountryPvOptions.setSelectOptions(i);
                        mTvStoreCountry.setCompoundDrawablePadding(SizeUtils.dp2px(10f));
                        mTvStoreCountry.setTextColor(ArmsUtils.getColor(ShopSettingsActivity.this, R.color.c_333333));
                        CountryModel countryModel = mCountryModels.get(i);
                        langCode = countryModel.langcode;
                        mTvStoreCountry.setText(String.format("%s (%s)", countryModel.country, countryModel.currency));

                        // If the currency task has not finished yet, the null check skips this
                        // loop, so currency, symbol and the currency view stay unset and only the
                        // country is shown.
                        for (int j = 0; mCurrencyModels != null && j < mCurrencyModels.size(); j++) {
                            CurrencyModel currencyModel = mCurrencyModels.get(j);
                            if (countryModel.currency.equals(currencyModel.currency)) {
                                mTvStoreCurrency.setText(currencyModel.name);
                                currencySelectPosition = j;
                                currency = currencyModel.currency;
                                symbol = currencyModel.cy_sym;
                            }
                        }

                        Glide.with(ShopSettingsActivity.this)
                                .load(countryModel.flag)
                                .apply(new RequestOptions().override(SizeUtils.dp2px(25f), SizeUtils.dp2px(25f)))
                                .into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                        mTvStoreCountry.setCompoundDrawablesWithIntrinsicBounds(resource, null, ArmsUtils.getDrawablebyResource(ShopSettingsActivity.this, R.drawable.ic_black_next), null);
                                    }
                                });

                    }
                }
            }
        });

        // This task only stores the list; showSelectCurrencyDialog builds the currency picker from
        // it later.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<CurrencyModel>>() {

            @Override
            public List<CurrencyModel> doInBackground() {
                String countryJson = ResourceUtils.readAssets2String("currency.json");
                Type countryListType = new TypeToken<List<CurrencyModel>>() {
                }.getType();
                return GsonUtils.fromJson(countryJson, countryListType);
            }

            @Override
            public void onSuccess(List<CurrencyModel> currencyModels) {
                ShopSettingsActivity.this.mCurrencyModels = currencyModels;
            }
        });
    }

    private void initEvents() {
        mTvStoreCountry.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Checked after every change to the country text, along with the current currency
                // text; if either is empty, the button is disabled.
                mBtnDone.setEnabled(!TextUtils.isEmpty(editable) && !TextUtils.isEmpty(mTvStoreCurrency.getText()));
            }
        });

        mTvStoreCurrency.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The mirror of the country watcher, so the button state is correct whichever view
                // is filled last.
                mBtnDone.setEnabled(!TextUtils.isEmpty(editable) && !TextUtils.isEmpty(mTvStoreCountry.getText()));
            }
        });
    }

    @OnClick({R.id.tv_shop_country, R.id.btn_done, R.id.tv_store_currency})
    public void onViewClicked(View view) {
        // The keyboard is hidden before any picker opens or the update is sent.
        KeyboardUtils.hideSoftInput(this);
        switch (view.getId()) {
            case R.id.tv_shop_country:
                showSelectCountryDialog();
                break;
            case R.id.tv_store_currency:
                showSelectCurrencyDialog();
                break;
            case R.id.btn_done:
                if (null != mPresenter) {
                    // Sends whatever the three fields hold right now; any value not yet set is
                    // sent as null.
                    mPresenter.updateShopInfo(langCode, currency, symbol);
                }
                break;
            default:
                break;
        }
    }

    private void showSelectCountryDialog() {
        // The picker is built only in the country list's load callback; before that this field is
        // null.
        if (mCountryPvOptions != null) {
            mCountryPvOptions.show();
        }
    }

    /**
     * Returns without doing anything until the currency list has loaded. The picker is then built
     * once and reused, so its labels and starting row come from that first call.
     */
    private void showSelectCurrencyDialog() {
        if (null == mCurrencyModels) {
            return;
        }
        if (null == mCurrencyPvOptions) {
            // The starting row uses currencySelectPosition as it stands at build time, so a
            // country chosen afterwards does not move it. A pick here sets only currency and
            // symbol; langCode and currencySelectPosition keep their values.
            mCurrencyPvOptions = new OptionsPickerBuilder(ShopSettingsActivity.this, (options1, option2, options3, v) -> {
                mTvStoreCurrency.setCompoundDrawablePadding(SizeUtils.dp2px(10f));
                mTvStoreCurrency.setTextColor(ArmsUtils.getColor(ShopSettingsActivity.this, R.color.c_333333));

                CurrencyModel currencyModel = mCurrencyModels.get(options1);
                currency = currencyModel.currency;
                symbol = currencyModel.cy_sym;
                mTvStoreCurrency.setText(currencyModel.name);

            }).setCancelText(ArmsUtils.getString(ShopSettingsActivity.this, R.string.cancel))
                    .setCancelColor(ArmsUtils.getColor(ShopSettingsActivity.this, R.color.c_333333))
                    .setSubmitText(ArmsUtils.getString(ShopSettingsActivity.this, R.string.done))
                    .setSubmitColor(ArmsUtils.getColor(ShopSettingsActivity.this, R.color.colorAccent))
                    .setSelectOptions(currencySelectPosition)
                    .build();

            // Labels are added only inside this build-once branch, so the list is filled a single
            // time.
            for (CurrencyModel model : mCurrencyModels) {
                mCurrencyOptions1Items.add(model.name);
            }

            mCurrencyPvOptions.setPicker(mCurrencyOptions1Items);
        }

        mCurrencyPvOptions.show();
    }

    @Override
    public void onSuccess(UserModel data) {
        // Opens the main screen, then finishes every tracked activity except MainActivity, this
        // one included.
        ArmsUtils.startActivity(MainActivity.class);
        AppManager.getAppManager().killAll(MainActivity.class);
    }

    @Override
    public void showMessage(String message) {
        Utils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        // A null intent fails here, before any start is attempted.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
