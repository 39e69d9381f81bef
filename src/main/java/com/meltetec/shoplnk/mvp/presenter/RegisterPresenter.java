/*
 * Handles registration and sign-in: email registration with a code, sending that code, Google and
 * Facebook token sign-in, and loading the full profile into the MMKV cache. Every call takes the
 * same path: a model request, RxUtils.applySchedulers bound to the view, then an
 * ErrorHandleSubscriber whose onNext branches on the reply. Errors thrown by a request go to
 * mErrorHandler. The two social sign-ins send IConstants.OS with the token, accept code 301 as
 * well as success, and pass the code on to the view.
 */
package com.meltetec.shoplnk.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.shoplnk.app.IConstants;
import com.meltetec.shoplnk.app.utils.RxUtils;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.contract.RegisterContract;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.UserModel;
import com.tencent.mmkv.MMKV;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class RegisterPresenter extends BasePresenter<RegisterContract.Model, RegisterContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public RegisterPresenter(RegisterContract.Model model, RegisterContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The view tells codes 222, 234 (with data.type) and 236 apart.
     */
    public void register(String email, String password, String code) {
        // A failure is not reduced to a message here. The code, the data and the message all go to
        // onRegisterFailed, so the view can pick its own reaction.
        mModel.register(email, password, code).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<UserModel>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<UserModel> response) {
                if (response.isSuccess()) {
                    mRootView.onRegisterSuccess();
                } else {
                    mRootView.onRegisterFailed(response.getCode(), response.getData(), response.getMsg());
                }
            }
        });
    }

    public void sendVerifyCode(String email) {
        // Sends only the email, with no uid, unlike getUserInfo. The view hears onEmailSendSuccess
        // only for a successful reply.
        mModel.sendEmailVerifyCode(email).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse response) {
                if (response.isSuccess()) {
                    mRootView.onEmailSendSuccess();
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    /**
     * Code 301 signs in too, with the store still to set up; the view routes by the code.
     */
    public void loginByGoogle(String token) {
        // Two cases reach onGoogleLoginSuccess: any reply isSuccess accepts, and code 301. Every
        // other code ends as a shown message, with no data handed over.
        mModel.googleLogin(token, IConstants.OS).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<UserModel>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<UserModel> response) {
                if (response.isSuccess() || response.getCode() == 301) {
                    mRootView.onGoogleLoginSuccess(response.getData(), response.getCode());
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    public void loginByFacebook(String token) {
        // Same branching as loginByGoogle but on the Facebook endpoint. If the accepted codes
        // change, both checks need the same edit.
        mModel.facebookLogin(token, IConstants.OS).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<UserModel>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<UserModel> response) {
                if (response.isSuccess() || response.getCode() == 301) {
                    mRootView.onFacebookLoginSuccess(response.getData(), response.getCode());
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    /**
     * The full profile replaces the cached "user" that Utils.isPro and the screens read.
     */
    public void getUserInfo() {
        // A successful reply only writes to MMKV and makes no view callback, so the screen gets no
        // direct signal from this call.
        mModel.getUserInfo(Utils.getUid()).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<UserModel>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<UserModel> response) {
                if (response.isSuccess()) {
                    // encode replaces the whole object stored under the key. Any field changed
                    // locally in the cached user is overwritten by the server copy.
                    MMKV.defaultMMKV().encode("user", response.getData());
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // The injected references are cleared after the base class has done its own cleanup.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
