/*
 * Manages a product's sales channels on the edit screen: it fetches an upload token, deletes a
 * channel and saves the edited channel list. getQiNiuToken builds its own Rx chain so the loading
 * indicator can stay on after success. The other two calls use RxUtils.applySchedulers. A
 * successful save returns the stored channels, which reach the view together with the caller's
 * isSort flag. A delete reports back the channel id that was passed in.
 */
package com.meltetec.shoplnk.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.meltetec.shoplnk.app.utils.RxUtils;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.contract.SaleChannelEditContract;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;
import com.meltetec.shoplnk.mvp.model.entity.SaleChannelModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.RequestBody;

@ActivityScope
public class SaleChannelEditPresenter extends BasePresenter<SaleChannelEditContract.Model, SaleChannelEditContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public SaleChannelEditPresenter(SaleChannelEditContract.Model model, SaleChannelEditContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Loading stays up on success; the view hides it when the upload ends.
     */
    public void getQiNiuToken() {
        // The chain order matters. subscribeOn puts the request on the io pool, and doOnSubscribe
        // shows loading. observeOn moves the later steps and onNext to the main thread. doOnError
        // hides loading on a thrown error before the error handler sees it. bindToLifecycle drops
        // the request when the view's lifecycle ends.
        mModel.getQiNiuToken().subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<QiNiuModel>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseResponse<QiNiuModel> response) {
                        if (response.isSuccess()) {
                            mRootView.onTokenGetSuccess(response.getData());
                        } else {
                            // The request can end without a token in two ways, and both hide
                            // loading: this branch covers a rejected reply, and doOnError covers a
                            // thrown one.
                            mRootView.hideLoading();
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    public void deleteSaleChannel(int productId, int channelId) {
        mModel.deleteSaleChannel(Utils.getUid(), productId, channelId).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse response) {
                if (response.isSuccess()) {
                    // channelId is the captured argument, not a value read from the reply, so the
                    // view removes exactly the entry it asked to delete.
                    mRootView.onChannelDeleteSuccess(channelId);
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    /**
     * The saved list comes back under "channels"; isSort keeps the screen open.
     */
    public void updateSaleChannel(int productId, RequestBody body, boolean isSort) {
        // The caller builds the body. The uid and productId go as separate request arguments.
        mModel.updateSaleChannel(Utils.getUid(), productId, body).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<Map<String, List<SaleChannelModel>>>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<Map<String, List<SaleChannelModel>>> response) {
                if (response.isSuccess()) {
                    mRootView.onChannelUpdateSuccess(response.getData().get("channels"), isSort);
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
