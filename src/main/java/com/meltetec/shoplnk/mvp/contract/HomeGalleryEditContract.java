package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * Gallery content editing on the home page.
 */
public interface HomeGalleryEditContract {
    interface Model extends IModel {
        Observable<BaseResponse> deleteContent(String shopId, String linkId, int contentId);

        Observable<BaseResponse> orderSubContent(String filter, String linkId, String loadType, int position, String type, RequestBody morningGlowJSONBody);

        /**
         * galleryId is a string, unlike the int contentId beside it.
         */
        Observable<BaseResponse> deleteGallery(String filter, String linkId, int contentId, String galleryId);

        /**
         * tabId is boxed and may be null here.
         */
        Observable<BaseResponse<ComponentModel>> editGalleryTab(String op, String linkId, int contentId, String title, String link, Integer tabId, int size);

        /**
         * tabId is a primitive here, so passing a null Integer would throw on unboxing.
         */
        Observable<BaseResponse<ComponentModel>> editGalleryContent(String op, String linkId, int contentId, int position, String path, int tabId);
    }
    interface View extends IView {
        void onGalleryCreateSuccess(ComponentModel element);
        /**
         * The deleted image's id comes back so the view can find its row.
         */
        void onGalleryDeleteSuccess(int imageId);
    }
}
