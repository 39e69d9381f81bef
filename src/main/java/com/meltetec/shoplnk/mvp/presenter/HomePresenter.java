/*
 * Drives the home fragment's link list and two background reports. It pages through the user's
 * links, registers a push id with language and time zone, and records the app's platform and
 * version. The list call passes the view to RxUtils.applySchedulers, while the two reports pick
 * their own threads with Schedulers.io() and the Android main thread. All three use an
 * ErrorHandleSubscriber on mErrorHandler, so transport errors never reach onNext.
 */
package com.meltetec.shoplnk.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.AppUtils;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.shoplnk.app.utils.RxUtils;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.contract.HomeContract;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.LinksWrapper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class HomePresenter extends BasePresenter<HomeContract.Model, HomeContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public HomePresenter(HomeContract.Model model, HomeContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The push registration and the review record run in the background: no loading, and a
     * failure only shows its message.
     */
    public void bindRegId(String regId, String lang, String timezone) {
        // The request runs on an io thread, and onNext runs on the main thread, where showMessage
        // may touch the view.
        mModel.bindRegId(Utils.getUid(), regId, lang, timezone).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

                    @Override
                    public void onNext(BaseResponse response) {
                        // A successful registration returns nothing the view needs, so only
                        // failures reach it.
                        if (!response.isSuccess()) {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    public void uploadReviewInfo() {
        // The platform is sent as the fixed string android, and the version name comes from
        // AppUtils.getAppVersionName().
        mModel.uploadReviewInfo(Utils.getUid(), "android", AppUtils.getAppVersionName()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

                    @Override
                    public void onNext(BaseResponse response) {
                        if (!response.isSuccess()) {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * mode is not sent; it comes back to the view (0 refresh, 1 load more).
     */
    public void getLinkList(int page, int mode) {
        mModel.getHomeLinkList(Utils.getUid(), page).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<LinksWrapper>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<LinksWrapper> response) {
                if (response.isSuccess()) {
                    // The view gets only the links list from the LinksWrapper, so getLinkList(2,
                    // 1) that succeeds calls onLoadSuccess(links, 1).
                    mRootView.onLoadSuccess(response.getData().links, mode);
                } else {
                    // Failures go to onLoadFailed with mode instead of showMessage, so the view
                    // learns which kind of load failed.
                    mRootView.onLoadFailed(response.getMsg(), mode);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Injected references are dropped after super.onDestroy(); each request builds its
        // subscriber from mErrorHandler, so calls belong before this point.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
