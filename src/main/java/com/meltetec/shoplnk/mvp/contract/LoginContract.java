package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.UserModel;

import io.reactivex.Observable;

/**
 * Password, Facebook and Google sign-in, and user lookup by uid.
 */
public interface LoginContract {
    interface Model extends IModel {
        Observable<BaseResponse<UserModel>> login(String username, String password);

        Observable<BaseResponse<UserModel>> facebookLogin(String accessToken, String os);

        Observable<BaseResponse<UserModel>> googleLogin(String idToken, String os);

        /**
         * Needs only the uid, no credentials.
         */
        Observable<BaseResponse<UserModel>> getUserInfo(String uid);
    }

    interface View extends IView {
        /**
         * code is the response code, passed through so the view can branch on it.
         */
        void onLoginSuccess(UserModel userModel, int code);

        /**
         * A failure may still carry a user model beside the message.
         */
        void onLoginFailed(UserModel userModel, String message);

        void onFacebookLoginSuccess(UserModel userModel, int code);

        void onGoogleLoginSuccess(UserModel userModel, int code);
    }
}
