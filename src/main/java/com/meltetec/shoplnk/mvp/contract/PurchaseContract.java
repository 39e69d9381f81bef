/*
 * Verifies a purchase with the backend and refreshes the user through a token. Verification
 * returns an untyped BaseResponse, while refreshToken returns the UserModel that onRefreshSuccess
 * receives.
 */
package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.UserModel;

import io.reactivex.Observable;

public interface PurchaseContract {

    interface View extends IView {
        void onRefreshSuccess(UserModel userModel);
    }

    interface Model extends IModel {
        Observable<BaseResponse> backendVerifyPayment(String token, String receipt, String purchaseToken, String productId, int packageName, int orderId);

        Observable<BaseResponse<UserModel>> refreshToken(String token);
    }
}
