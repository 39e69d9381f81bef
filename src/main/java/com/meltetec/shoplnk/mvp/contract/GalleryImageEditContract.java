/*
 * Edits a gallery image in one of two scopes, by page or by link, and both calls return a
 * ContentModel. A token request's result reaches the View together with an isReplace flag.
 */
package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;

import io.reactivex.Observable;

public interface GalleryImageEditContract {

    interface Model extends IModel {
        /**
         * Takes pageId where editContentGallery takes linkId, and has no pid.
         */
        Observable<BaseResponse<ContentModel>> editPageGallery(String uid, int pageId, int id, String source, String image);

        Observable<BaseResponse<ContentModel>> editContentGallery(String uid, String linkId, int id, int pid, String source, String image);

        Observable<BaseResponse<QiNiuModel>> getQiNiuToken();
    }

    interface View extends IView {
        /**
         * getQiNiuToken takes no arguments, so isReplace must come from caller state kept beside
         * the token request.
         */
        void onTokenGetSuccess(QiNiuModel token, boolean isReplace);
    }
}
