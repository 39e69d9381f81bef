/*
 * Fetches an upload token for a product image and hands it to the view along with the local file
 * path. It sets its threading by hand instead of using RxUtils.applySchedulers. It shows loading
 * on subscribe but hides it only on an error or a failed response.
 */
package com.meltetec.shoplnk.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.meltetec.shoplnk.mvp.contract.ProductImageContract;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ProductImagePresenter extends BasePresenter<ProductImageContract.Model, ProductImageContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public ProductImagePresenter(ProductImageContract.Model model, ProductImageContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Loading stays up on success; the view hides it when the upload ends.
     */
    public void getQiNiuToken(String filePath) {
        // showLoading in doOnSubscribe runs on the thread that calls subscribe, before the io
        // request. hideLoading in doOnError runs after observeOn, so on the main thread.
        // bindToLifecycle ties the subscription to the view's lifecycle.
        mModel.getQiNiuToken().subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<QiNiuModel>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseResponse<QiNiuModel> response) {
                        if (response.isSuccess()) {
                            mRootView.onTokenGetSuccess(response.getData(), filePath);
                        } else {
                            // Hides loading before showing the message, so a rejected token
                            // request does not leave the indicator up.
                            mRootView.hideLoading();
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Runs the base teardown, then clears the injected references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
