/*
 * Drives the Instagram feed screen: it pages the feed, turns a sign-in code into a stored
 * long-lived token and a profile, records the linked account with the server, and fetches an
 * upload token. The sign-in is three chained requests, each started from the previous one's
 * onNext, so a failed response shows its message and stops the chain there. The long-lived token
 * is written to the default MMKV under "ig_user_info", the same key InsManagePresenter writes, so
 * the most recent sign-in overwrites the stored record. Feed paging takes its user id and token
 * from the caller, not from storage.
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
import com.meltetec.shoplnk.mvp.contract.IgFeedListContract;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.IgFeedResp;
import com.meltetec.shoplnk.mvp.model.entity.IgUserModel;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;
import com.tencent.mmkv.MMKV;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class IgFeedListPresenter extends BasePresenter<IgFeedListContract.Model, IgFeedListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public IgFeedListPresenter(IgFeedListContract.Model model, IgFeedListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Reads one page of the Instagram feed; after is the cursor of the next page (null for the
     * first). loadType is not sent; it comes back to the view (0 refresh, 1 load more).
     */
    public void getFeedList(String igUserId, String accessToken, String fields, String limit, String after, int loadType) {
        // limit and the cursor go through as strings. The response is not a BaseResponse and has
        // no success check, so a thrown error is the only failure this request can report.
        mModel.getIgFeedList(igUserId, accessToken, fields, limit, after).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<IgFeedResp>(mErrorHandler) {

            @Override
            public void onNext(IgFeedResp response) {
                mRootView.onFeedListGetSuccess(response, loadType);
            }

            @Override
            public void onError(Throwable t) {
                // The parent onError keeps the error handler's reporting; the view is then told
                // which loadType failed.
                super.onError(t);
                mRootView.onFeedListGetFailed(loadType);
            }
        });
    }

    /**
     * An Instagram sign-in code becomes a short-lived token, then a long-lived one, which is
     * stored under "ig_user_info" before the profile (id, username) is read with it. ops names the
     * redirect the code came back through.
     */
    public void getInsUserProfile(String code) {
        mModel.getIGAccessToken(Utils.getUid(), "newauth.feed", code).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<IgUserModel>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<IgUserModel> response) {
                if (response.isSuccess()) {
                    getLongLivedAccessToken(response.getData());
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    private void getLongLivedAccessToken(IgUserModel shortLived) {
        // A failed response ends the chain with a message, and nothing is stored.
        mModel.getLongLivedAccessToken(Utils.getUid(), "ig", "newauth.feed", shortLived.access_token).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<IgUserModel>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<IgUserModel> response) {
                if (response.isSuccess()) {
                    IgUserModel igUser = response.getData();
                    // The long-lived response's user_id is replaced with the one from the
                    // short-lived step, so the stored record and the profile request both use that
                    // id. Success data is dereferenced here, so a successful response with null
                    // data would throw.
                    igUser.user_id = shortLived.user_id;
                    // Storing comes before the profile request, so the token stays saved even if
                    // reading the profile fails.
                    MMKV.defaultMMKV().encode("ig_user_info", igUser);
                    getProfile(igUser);
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    private void getProfile(IgUserModel igUser) {
        // Only the id and username fields are requested, using the id and token from the
        // long-lived step. The reply is not a BaseResponse, so only a thrown error counts as
        // failure, and it reaches the error handler with nothing shown by this presenter.
        mModel.getInsUserProfile(igUser.user_id, "id,username", igUser.access_token).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<IgUserModel>(mErrorHandler) {

            @Override
            public void onNext(IgUserModel profile) {
                mRootView.onIgProfileGetSuccess(profile);
            }
        });
    }

    /**
     * Records the account in the background while the feed loads.
     */
    public void connectIg(String igUserId, String igUsername) {
        // Threads are set here directly rather than through RxUtils.applySchedulers, and the
        // subscription is not bound to the view's lifecycle. A success is silent; only a failed
        // response shows a message.
        mModel.connectIg(Utils.getUid(), igUserId, igUsername).subscribeOn(Schedulers.io())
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
     * Loading is shown on subscribe and stays up after a token arrives, through the upload that
     * follows; an error or a failed response hides it here.
     */
    public void getQiNiuToken(List<String> urls, List<String> paths) {
        // doOnSubscribe sits below subscribeOn, so showLoading runs on the thread that calls this
        // method. doOnError sits after observeOn, so hideLoading runs on the main thread. urls and
        // paths are passed to the view untouched, together with the token.
        mModel.getQiNiuToken().subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<QiNiuModel>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseResponse<QiNiuModel> response) {
                        if (response.isSuccess()) {
                            mRootView.onTokenGetSuccess(urls, paths, response.getData());
                        } else {
                            mRootView.hideLoading();
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base cleanup runs first; the injected fields are then cleared so the presenter keeps
        // no references to them.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
