package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;

import io.reactivex.Observable;

public interface ProfileComponentEditContract {

    interface View extends IView {
        /**
         * Receives the token model needed for an image upload.
         */
        void onQiNiuTokenGetSuccess(QiNiuModel model);

        void onComponentCreateOrUpdateSuccess();

        void onComponentDeleteSuccess();
    }

    interface Model extends IModel {
        Observable<BaseResponse<QiNiuModel>> getQiNiuToken();

        /**
         * One call both creates and updates. name, title, content and image are all Strings.
         */
        Observable<BaseResponse> createOrUpdateProfileComponent(String accessToken, String pageId, int componentId, int containerId,
                                                                int containerType, String name, String title, String content, String image);

        /**
         * The create-or-update and delete calls both report back through callbacks that carry no
         * data.
         */
        Observable<BaseResponse> deleteComponent(String s, String pageId, int componentId, int containerId);
    }
}
