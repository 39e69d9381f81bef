/*
 * Covers email registration with a verification code, sending that code, and sign-in with Google
 * or Facebook. Every call except the code request returns a UserModel wrapped in a BaseResponse.
 * Each login call passes a token plus an os String.
 */
package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.UserModel;

import io.reactivex.Observable;

public interface RegisterContract {

    interface View extends IView {
        void onRegisterSuccess();

        /**
         * The failure callback carries an error code and a UserModel next to the message, so a
         * failure can still come with user data.
         */
        void onRegisterFailed(int errorCode, UserModel userModel, String message);

        /**
         * The Google and Facebook success callbacks both receive code alongside the user.
         */
        void onGoogleLoginSuccess(UserModel userModel, int code);

        void onFacebookLoginSuccess(UserModel userModel, int code);

        void onEmailSendSuccess();
    }

    interface Model extends IModel {
        /**
         * verifyCode is sent as a String.
         */
        Observable<BaseResponse<UserModel>> register(String email, String password, String verifyCode);

        Observable<BaseResponse<UserModel>> getUserInfo(String uid);

        Observable<BaseResponse<UserModel>> googleLogin(String idToken, String os);

        Observable<BaseResponse<UserModel>> facebookLogin(String accessToken, String os);

        Observable<BaseResponse> sendEmailVerifyCode(String email);
    }
}
