/*
 * Covers Ig feed paging, profile lookup, token exchange, connecting an account, gallery updates
 * and a token request. getIgFeedList and getInsUserProfile return bare IgFeedResp and IgUserModel
 * values, while the other calls are wrapped in BaseResponse. Feed results and feed failures both
 * carry loadType.
 */
package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;
import com.meltetec.shoplnk.mvp.model.entity.IgFeedResp;
import com.meltetec.shoplnk.mvp.model.entity.IgUserModel;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface IgFeedListContract {
    interface View extends IView {
        void onFeedListGetSuccess(IgFeedResp feedResp, int loadType);

        /**
         * Only loadType reaches the view on failure, with no message.
         */
        void onFeedListGetFailed(int loadType);

        void onIgProfileGetSuccess(IgUserModel insProfile);

        /**
         * urls and paths come from the caller, since getQiNiuToken takes no arguments.
         */
        void onTokenGetSuccess(List<String> urls, List<String> paths, QiNiuModel qiNiuModel);
    }

    interface Model extends IModel {
        /**
         * limit and after are Strings rather than ints, so the caller passes them as text.
         */
        Observable<IgFeedResp> getIgFeedList(String igUserId, String accessToken, String fields, String
                limit, String after);

        /**
         * The token comes last here, but second in getIgFeedList.
         */
        Observable<IgUserModel> getInsUserProfile(String igUserId, String fields, String igToken);

        /**
         * Takes the short-lived accessToken and a platform where getIGAccessToken takes a code.
         */
        Observable<BaseResponse<IgUserModel>> getLongLivedAccessToken(String uid, String
                platform, String ops, String accessToken);

        Observable<BaseResponse<IgUserModel>> getIGAccessToken(String uid, String
                ops, String code);

        /**
         * Sends igUserId and igUsername with userId, and no View callback matches this call.
         */
        Observable<BaseResponse> connectIg(String userId, String igUserId, String igUsername);

        /**
         * Returns a map from String keys to ContentModel lists, taking a caller-built RequestBody
         * alongside pid and from.
         */
        Observable<BaseResponse<Map<String, List<ContentModel>>>> updateGalleries(String userId, String linkId, int pid, String from, RequestBody requestBody);
        Observable<BaseResponse<QiNiuModel>> getQiNiuToken();
    }
}
