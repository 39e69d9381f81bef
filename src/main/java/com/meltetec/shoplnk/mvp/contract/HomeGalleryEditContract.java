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
        Observable<BaseResponse> deleteContent(String uid, String linkId, int contentId);

        Observable<BaseResponse> orderSubContent(String uid, String linkId, String sub, int pid, String from, RequestBody requestBody);

        /**
         * from is a string, unlike the int contentId beside it.
         */
        Observable<BaseResponse> deleteGallery(String uid, String linkId, int contentId, String from);

        /**
         * imageType is boxed and may be null here.
         */
        Observable<BaseResponse<ComponentModel>> editGalleryTab(String uid, String linkId, int contentId, String title, String image, Integer imageType, int type);

        /**
         * type is a primitive here, so passing a null Integer would throw on unboxing.
         */
        Observable<BaseResponse<ComponentModel>> editGalleryContent(String uid, String linkId, int contentId, int state, String title, int type);
    }
    interface View extends IView {
        void onGalleryCreateSuccess(ComponentModel element);
        /**
         * The deleted image's id comes back so the view can find its row.
         */
        void onGalleryDeleteSuccess(int imageId);
    }
}
