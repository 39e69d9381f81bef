/*
 * Exchanges Ins tokens and looks up a profile, with one View callback that takes an IgUserModel.
 */
package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.IgUserModel;

import io.reactivex.Observable;

public interface InsManageContract {
    interface Model extends IModel {
        Observable<BaseResponse<IgUserModel>> getLongLivedAccessToken(String uid, String platform, String ops, String accessToken);

        Observable<BaseResponse<IgUserModel>> getIGAccessToken(String uid, String ops, String code);

        /**
         * Returns a bare IgUserModel rather than a BaseResponse, unlike the two token calls.
         */
        Observable<IgUserModel> getInsUserProfile(String igUserId, String fields, String igToken);
    }

    interface View extends IView {
        void onInsUsernameGetSuccess(IgUserModel igUserModel);
    }
}
