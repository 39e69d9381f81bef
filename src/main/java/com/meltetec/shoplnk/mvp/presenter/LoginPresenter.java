/*
 * Signs a user in with email and password, a Google id token or a Facebook access token, and
 * separately caches the full profile. The three sign-ins apply the same test: a success or code
 * 301 goes to a provider-specific success callback together with the code, and anything else goes
 * to the shared onLoginFailed with the response data and message. A thrown error goes to the
 * injected error handler. The profile cache is filled by its own request, which stores the result
 * and reports nothing to the view.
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
import com.meltetec.shoplnk.mvp.contract.LoginContract;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.UserModel;
import com.tencent.mmkv.MMKV;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public LoginPresenter(LoginContract.Model model, LoginContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The sign-ins pass the response code on with the user: 0 or 200 lead to the main screen, 301
     * (store info not set yet) to the shop settings. Other codes are failures; their data carries
     * the account type the screen explains.
     */
    public void login(String email, String password) {
        mModel.login(email, password).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<UserModel>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<UserModel> response) {
                // Because 301 is let through here, the success callback receives more than one
                // code and has to branch on the value it is given. The failure callback gets
                // getData() as well as the message.
                if (response.isSuccess() || response.getCode() == 301) {
                    mRootView.onLoginSuccess(response.getData(), response.getCode());
                } else {
                    mRootView.onLoginFailed(response.getData(), response.getMsg());
                }
            }
        });
    }

    /**
     * The social sign-ins send the provider's token with the os IConstants.OS.
     */
    public void loginByGoogle(String idToken) {
        // Only the success callback differs from the email path; all three sign-ins share
        // onLoginFailed.
        mModel.googleLogin(idToken, IConstants.OS).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<UserModel>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<UserModel> response) {
                if (response.isSuccess() || response.getCode() == 301) {
                    mRootView.onGoogleLoginSuccess(response.getData(), response.getCode());
                } else {
                    mRootView.onLoginFailed(response.getData(), response.getMsg());
                }
            }
        });
    }

    public void loginByFacebook(String accessToken) {
        // Same test again with the Facebook token. A change to the success condition has to be
        // made in all three sign-ins to keep them consistent.
        mModel.facebookLogin(accessToken, IConstants.OS).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<UserModel>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<UserModel> response) {
                if (response.isSuccess() || response.getCode() == 301) {
                    mRootView.onFacebookLoginSuccess(response.getData(), response.getCode());
                } else {
                    mRootView.onLoginFailed(response.getData(), response.getMsg());
                }
            }
        });
    }

    /**
     * Stores the profile under "user", which Utils.isPro and the main screens read. The login
     * screen closes right after asking, so this is not bound to its lifecycle and answers nothing.
     */
    public void getUserInfo() {
        // Threads are set directly, with no lifecycle binding and no loading indicator, so the
        // request can still complete after the screen is gone.
        mModel.getUserInfo(Utils.getUid()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserModel>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseResponse<UserModel> response) {
                        // A failed response is ignored and the old value under "user" stays; only
                        // a success overwrites it.
                        if (response.isSuccess()) {
                            MMKV.defaultMMKV().encode("user", response.getData());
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
