/*
 * Drives an about-page editing screen: each public method sends one request through the model,
 * then passes the response data to the view when it reports success, or shows the server message
 * when it does not. createPage, getPageInfo and editAboutPage share the RxUtils.applySchedulers
 * transformer. getQiNiuToken sets up its threads, loading indicator and lifecycle binding inline.
 * Transport errors go through ErrorHandleSubscriber to the injected RxErrorHandler and never reach
 * onNext. onDestroy nulls that handler, and each request passes it to its subscriber, so no
 * request should be started after onDestroy.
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
import com.meltetec.shoplnk.mvp.contract.AboutContract;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.PageModel;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@ActivityScope
public class AboutPresenter extends BasePresenter<AboutContract.Model, AboutContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public AboutPresenter(AboutContract.Model model, AboutContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Reads the current user id from Utils.getUid and sends it with the title and page type. The
     * PageModel from a successful response goes to onPageCreateSuccess.
     */
    public void createPage(String title, int pageType) {
        String uid = Utils.getUid();
        mModel.createPage(uid, title, pageType).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<PageModel>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<PageModel> pageModelBaseResponse) {
                if (pageModelBaseResponse.isSuccess()) {
                    mRootView.onPageCreateSuccess(pageModelBaseResponse.getData());
                }else {
                    mRootView.showMessage(pageModelBaseResponse.getMsg());
                }
            }
        });
    }

    /**
     * On success, posts an empty string under the "site_changed" tag on the default EventBus
     * before calling killMyself, so subscribers to that tag are notified first. A failed response
     * leaves the screen open and only shows its message.
     */
    public void editAboutPage(int page_id, int component_id, String title, String content, String photo, int is_customize) {
        mModel.editAboutPage(Utils.getUid(), page_id, component_id, title, content, photo, is_customize).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse basicModelBaseResponse) {
                if (basicModelBaseResponse.isSuccess()) {
                    EventBus.getDefault().post("", "site_changed");
                    mRootView.killMyself();
                }else {
                    mRootView.showMessage(basicModelBaseResponse.getMsg());
                }
            }
        });
    }

    public void getPageInfo(int pageId, int pageType) {
        mModel.getPageInfo(Utils.getUid(), pageId, pageType).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<ComponentModel>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<ComponentModel> response) {
                if (response.isSuccess()) {
                    mRootView.onPageInfoGetSuccess(response.getData());
                }else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    /**
     * doOnSubscribe sits below subscribeOn, so showLoading runs on the thread that subscribes.
     * doOnError sits after observeOn, so hideLoading runs on the main thread when the stream
     * errors. A failed response also hides the loading indicator before its message is shown.
     */
    public void getQiNiuToken() {
        mModel.getQiNiuToken().subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<QiNiuModel>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseResponse<QiNiuModel> response) {
                        if (response.isSuccess()) {
                            mRootView.onQiNiuTokenGetSuccess(response.getData());
                        }else {
                            mRootView.hideLoading();
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulls the four injected fields after the base cleanup, so the presenter keeps no
        // reference to them once its screen is finished.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
