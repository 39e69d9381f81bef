package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.PageModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * Gallery page creation, lookup, ordering and deletion.
 */
public interface GalleryPageContract {
    interface Model extends IModel {
        Observable<BaseResponse<PageModel>> createPage(String uid, String title, int type);

        /**
         * Looks a page up by pageId and type.
         */
        Observable<BaseResponse<ComponentModel>> getPageInfo(String uid, int pageId, int type);

        Observable<BaseResponse> orderGallery(String uid, int pageId, RequestBody body);

        /**
         * Deletes the gallery given by galleryId from the page given by pageId.
         */
        Observable<BaseResponse> deleteGallery(String uid, int pageId, int galleryId);
    }

    interface View extends IView {
        void onPageCreateSuccess(PageModel page);

        void onPageInfoGetSuccess(ComponentModel component);

        /**
         * Receives the removed image's id, so the view can drop that entry without reloading the
         * list.
         */
        void onGalleryDeleteSuccess(int galleryId);
    }
}
