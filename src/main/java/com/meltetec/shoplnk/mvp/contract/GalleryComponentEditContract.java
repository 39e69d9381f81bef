package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

/**
 * Gallery component editing plus image upload tokens.
 */
public interface GalleryComponentEditContract {
    interface Model extends IModel {
        /**
         * These calls identify the component by uid, linkId, pageId and componentId together.
         */
        Observable<BaseResponse> deleteComponent(String uid, String linkId, int pageId, int componentId);

        Observable<BaseResponse> updateGalleryComponent(String uid, String linkId, int pageId, int componentId, RequestBody body);

        Observable<BaseResponse> sortGalleryImages(String uid, String linkId, int pageId, int componentId, RequestBody body);

        Observable<BaseResponse<ComponentModel>> createComponent(String uid, String linkId, int pageId, int componentId, int type, String subtype, String title);

        /**
         * Deletes one image by imageId.
         */
        Observable<BaseResponse> deleteGalleryImage(String uid, String linkId, int pageId, int imageId);

        /**
         * Takes no arguments, so any key or position reaching the view comes from the caller.
         */
        Observable<BaseResponse<QiNiuModel>> getQiNiuToken();

        Observable<BaseResponse<QiNiuModel>> getMultipleQiNiuToken();
    }

    interface View extends IView {
        void onComponentCreateSuccess(ComponentModel component);

        void onComponentDeleteSuccess();

        void onComponentUpdateSuccess();

        void onGallerySortSuccess(boolean finishPage);

        /**
         * Receives the deleted image's id, the one sent to the model.
         */
        void onGalleryImageDeleteSuccess(int imageId);

        /**
         * The path and position are caller state passed through beside the token.
         */
        void onQiNiuTokenGetSuccess(QiNiuModel token, String path, int position);

        /**
         * One token is delivered for the whole list of paths.
         */
        void onMultiQiNiuTokenGetSuccess(QiNiuModel token, List<String> paths);
    }
}
