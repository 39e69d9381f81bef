/*
 * Handles image components on a page of a link: create, update, delete, a token request and a
 * related-info lookup. Each of these has a matching View success callback.
 */
package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;
import com.meltetec.shoplnk.mvp.model.entity.RelateInfo;

import io.reactivex.Observable;

import java.util.Map;

public interface ImageComponentEditContract {
    interface Model extends IModel {
        Observable<BaseResponse> deleteComponent(String userId, String linkId, int pageId, int componentId);

        /**
         * linkType is an int while link is a String, so the two are passed differently.
         */
        Observable<BaseResponse> updateImageComponent(String userId, String linkId, int pageId, int imageId, int componentId, String title, String desc, String image, String buttonText, String link, int linkType, String align);

        /**
         * Its returned ComponentModel is the type onComponentCreateSuccess takes. type is an int
         * while subtype is a String.
         */
        Observable<BaseResponse<ComponentModel>> createComponent(String userId, String linkId, int pageId, int componentId, int type, String subtype, String title);

        Observable<BaseResponse<QiNiuModel>> getQiNiuToken();

        /**
         * Returns a String-to-RelateInfo map, but onRelateInfoRetrieveSuccess takes a single
         * RelateInfo, so the map must be reduced to one value before the view gets it.
         */
        Observable<BaseResponse<Map<String, RelateInfo>>> getRelateInfo(String userId, String relateId, int type);
    }

    interface View extends IView {
        void onComponentCreateSuccess(ComponentModel component);

        void onComponentDeleteSuccess();

        void onComponentUpdateSuccess();

        void onQiNiuTokenGetSuccess(QiNiuModel qiNiuModel);

        void onRelateInfoRetrieveSuccess(RelateInfo relateInfo);
    }
}
