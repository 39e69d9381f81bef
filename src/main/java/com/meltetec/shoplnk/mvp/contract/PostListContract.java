package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface PostListContract {

    interface View extends IView {
        /**
         * Receives the urls and paths lists together with the token response in one call.
         */
        void onTokenGetSuccess(List<String> urls, List<String> paths, QiNiuModel resp);
    }

    interface Model extends IModel {
        Observable<BaseResponse> connectFb(String uid, String fbUserId, String fbUserName);

        Observable<BaseResponse> connectFbPage(String uid, String fbUserId, String fbUserName, String fbPageId, String fbPageName);

        /**
         * Takes no arguments, unlike the other calls here, which all take credentials.
         */
        Observable<BaseResponse<QiNiuModel>> getQiNiuToken();

        /**
         * Returns a map from string to content lists. from is passed as a String, and
         * requestBody carries the rest of the update.
         */
        Observable<BaseResponse<Map<String, List<ContentModel>>>> updateGalleries(String uid, String linkId, int pid, String from, RequestBody requestBody);
    }
}
