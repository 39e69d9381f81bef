/*
 * Sends the shop's language code, currency and symbol for the current user to the model. On
 * success it copies the returned bio into the user record cached in MMKV under "user", then tells
 * the view. A refused response shows its message, and thrown errors go to the injected
 * RxErrorHandler.
 */
package com.meltetec.shoplnk.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.shoplnk.app.utils.RxUtils;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.contract.ShopSettingsContract;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.UserModel;
import com.tencent.mmkv.MMKV;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ShopSettingsPresenter extends BasePresenter<ShopSettingsContract.Model, ShopSettingsContract.View> {
    /**
     * Passed to each ErrorHandleSubscriber so stream errors go to it instead of onNext. It is
     * nulled in onDestroy, so requests must start before that.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public ShopSettingsPresenter(ShopSettingsContract.Model model, ShopSettingsContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The user id comes from Utils.getUid() at call time, not from a parameter.
     */
    public void updateShopInfo(String langCode, String currency, String symbol) {
        mModel.updateShopInfo(Utils.getUid(), langCode, currency, symbol).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<UserModel>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<UserModel> response) {
                if (response.isSuccess()) {
                    // Only bio is copied from the reply, and the other fields of the cached user
                    // stay as they were. If nothing is cached under "user", the cache is left
                    // empty and the view is still told of success.
                    UserModel user = MMKV.defaultMMKV().decodeParcelable("user", UserModel.class);
                    if (user != null) {
                        user.bio = response.getData().bio;
                        MMKV.defaultMMKV().encode("user", user);
                    }
                    mRootView.onSuccess(response.getData());
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy(). Calling updateShopInfo after this would hand a null
        // handler to the subscriber.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
