/*
 * Links an Instagram account from the settings screen. A sign-in code is exchanged for a
 * short-lived token, that token for a long-lived one, and the long-lived token is then used to
 * read the username. The three requests chain, each started from the previous onNext, so a failed
 * response shows its message and stops there. The record goes into the default MMKV under the same
 * key IgFeedListPresenter writes, so whichever screen signs in last overwrites it.
 */
package com.meltetec.shoplnk.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.shoplnk.app.utils.RxUtils;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.contract.InsManageContract;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.IgUserModel;
import com.tencent.mmkv.MMKV;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class InsManagePresenter extends BasePresenter<InsManageContract.Model, InsManageContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public InsManagePresenter(InsManageContract.Model model, InsManageContract.View rootView) {
        super(model, rootView);
    }

    /**
     * An Instagram sign-in code becomes a short-lived token, then a long-lived one, which is
     * stored under "ig_user_info" before the profile (id, username) is read with it. ops names the
     * redirect the code came back through.
     */
    public void getInsUserProfile(String code) {
        // Only the "newauth.settings" value differs from the feed screen's version of this chain.
        mModel.getIGAccessToken(Utils.getUid(), "newauth.settings", code).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<IgUserModel>>(mErrorHandler) {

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
        mModel.getLongLivedAccessToken(Utils.getUid(), "ig", "newauth.settings", shortLived.access_token).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<IgUserModel>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<IgUserModel> response) {
                if (response.isSuccess()) {
                    IgUserModel igUser = response.getData();
                    // The short-lived step's user_id replaces the long-lived one before saving, so
                    // the stored record and the profile request share it. Success data is
                    // dereferenced, so it must not be null.
                    igUser.user_id = shortLived.user_id;
                    MMKV.defaultMMKV().encode("ig_user_info", igUser);
                    getProfile(igUser);
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    private void getProfile(IgUserModel igUser) {
        // The profile reply is not a BaseResponse, so only a thrown error counts as failure; it
        // goes to the error handler, and the view is not told.
        mModel.getInsUserProfile(igUser.user_id, "id,username", igUser.access_token).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<IgUserModel>(mErrorHandler) {

            @Override
            public void onNext(IgUserModel profile) {
                mRootView.onInsUsernameGetSuccess(profile);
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
