package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;

import io.reactivex.Observable;

/**
 * Gallery image edits in two scopes and the upload token.
 */
public interface GalleryImageEditContract {

    interface Model extends IModel {
        /**
         * Differs from editContentGallery only by lacking a page id.
         */
        Observable<BaseResponse<ContentModel>> editPageGallery(String shopId, int componentId, int position, String title, String link);

        Observable<BaseResponse<ContentModel>> editContentGallery(String shopId, String pageId, int componentId, int position, String title, String link);

        Observable<BaseResponse<QiNiuModel>> getQiNiuToken();
    }

    interface View extends IView {
        /**
         * isReplace is caller state, because getQiNiuToken takes no arguments.
         */
        void onTokenGetSuccess(QiNiuModel token, boolean isReplace);
    }
}
