/*
 * Connects an fb user or an fb page to the current user, and fetches a QiNiu token before the view
 * handles a batch of files. The two connect calls report only failure replies; a success reply
 * triggers nothing. getQiNiuToken builds its own scheduler and lifecycle chain instead of
 * RxUtils.applySchedulers. Loading is shown on subscribe and hidden here only on a stream error or
 * a failure reply. Stream errors go to the injected RxErrorHandler.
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
import com.meltetec.shoplnk.mvp.contract.PostListContract;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class PostListPresenter extends BasePresenter<PostListContract.Model, PostListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public PostListPresenter(PostListContract.Model model, PostListContract.View rootView) {
        super(model, rootView);
    }

    public void connectFb(String fbUserId, String fbUserName) {
        mModel.connectFb(Utils.getUid(), fbUserId, fbUserName).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse response) {
                // A success reply gives no callback, so the view gets no confirmation from this
                // method.
                if (!response.isSuccess()) {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    /**
     * Loading stays up on success; the view hides it when the uploads end.
     */
    public void getQiNiuToken(List<String> urls, List<String> paths) {
        // subscribeOn(Schedulers.io()) runs the request off the main thread, and doOnSubscribe
        // shows loading. observeOn moves the later steps to the main thread. doOnError hides
        // loading before ErrorHandleSubscriber passes the error on, and bindToLifecycle ties the
        // stream to the view's lifecycle.
        mModel.getQiNiuToken().subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<QiNiuModel>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseResponse<QiNiuModel> response) {
                        if (response.isSuccess()) {
                            // urls and paths are not sent with the request; they come back to the
                            // view unchanged, together with the QiNiuModel.
                            mRootView.onTokenGetSuccess(urls, paths, response.getData());
                        } else {
                            // A failure reply is not a stream error, so doOnError does not fire;
                            // loading is hidden here instead.
                            mRootView.hideLoading();
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    public void connectFbPage(String fbUserId, String fbUserName, String pageId, String pageName) {
        // pageId and pageName are strings here and go to the model together with the fb user
        // fields. As in connectFb, a success reply is silent.
        mModel.connectFbPage(Utils.getUid(), fbUserId, fbUserName, pageId, pageName).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse response) {
                if (!response.isSuccess()) {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first, then the injected references are set to null.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
