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

/**
 * Instagram feed and profile, token exchange and saving chosen images to galleries.
 */
public interface IgFeedListContract {
    interface View extends IView {
        void onFeedListGetSuccess(IgFeedResp feedResp, int page);

        /**
         * Only a code reaches the view on failure, with no message.
         */
        void onFeedListGetFailed(int code);

        void onIgProfileGetSuccess(IgUserModel insProfile);

        /**
         * Paths and values come from the caller, since getQiNiuToken takes no arguments.
         */
        void onTokenGetSuccess(List<String> paths, List<String> value, QiNiuModel qiNiuModel);
    }

    interface Model extends IModel {
        /**
         * Returns the feed itself, not wrapped in BaseResponse, so no BaseResponse status is
         * checked; limit is a string.
         */
        Observable<IgFeedResp> getIgFeedList(String app_id, String fields, String cursor, String
                limit, String access_token);

        /**
         * Also unwrapped, unlike the token calls below.
         */
        Observable<IgUserModel> getInsUserProfile(String userId, String fields, String igToken);

        /**
         * Same as getIGAccessToken plus a grant type.
         */
        Observable<BaseResponse<IgUserModel>> getLongLivedAccessToken(String grantType, String
                clientSecret, String accessToken, String clientId);

        Observable<BaseResponse<IgUserModel>> getIGAccessToken(String clientSecret, String
                accessToken, String clientId);

        Observable<BaseResponse> connectIg(String encrypt, String status, String disconnect);

        /**
         * The result maps string keys to lists of content.
         */
        Observable<BaseResponse<Map<String, List<ContentModel>>>> updateGalleries(String op, String linkId, int contentId, String path, RequestBody morningGlowJSONBody);
        Observable<BaseResponse<QiNiuModel>> getQiNiuToken();
    }
}
