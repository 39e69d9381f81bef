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
        Observable<BaseResponse<PageModel>> createPage(String shopId, String title, int position);

        /**
         * Looks a page up by width and position rather than by an id.
         */
        Observable<BaseResponse<ComponentModel>> getPageInfo(String shopId, int width, int position);

        Observable<BaseResponse> orderGallery(String shopId, int position, RequestBody body);

        /**
         * Identified by width and position, the same pair getPageInfo uses.
         */
        Observable<BaseResponse> deleteGallery(String shopId, int width, int position);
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
