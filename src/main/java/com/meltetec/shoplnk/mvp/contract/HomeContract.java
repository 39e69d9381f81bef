/*
 * Covers the home screen: binding a regId with language and timezone, fetching one page of links,
 * and uploading os and version info. Only the link-list outcome reaches the View, tagged with
 * loadType.
 */
package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.LinkModel;
import com.meltetec.shoplnk.mvp.model.entity.LinksWrapper;

import io.reactivex.Observable;

import java.util.List;

public interface HomeContract {
    interface Model extends IModel {
        Observable<BaseResponse> bindRegId(String userId, String regId, String lang, String timezone);
        Observable<BaseResponse<LinksWrapper>> getHomeLinkList(String userId, int page);
        Observable<BaseResponse> uploadReviewInfo(String userId, String os, String version);
    }
    interface View extends IView {
        /**
         * getHomeLinkList takes no loadType, so the value passed here comes from caller state.
         */
        void onLoadSuccess(List<LinkModel> linkModelList, int loadType);
        /**
         * Failure carries loadType beside the message, so the view can branch on it.
         */
        void onLoadFailed(String message, int loadType);
    }
}
