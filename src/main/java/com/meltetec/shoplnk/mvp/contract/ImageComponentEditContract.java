package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;
import com.meltetec.shoplnk.mvp.model.entity.RelateInfo;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Image component editing, related info lookup and the upload token.
 */
public interface ImageComponentEditContract {
    interface Model extends IModel {
        Observable<BaseResponse> deleteComponent(String shopId, String pageId, int componentId, int width);

        /**
         * link is an int while url is a string, so the two are passed differently.
         */
        Observable<BaseResponse> updateImageComponent(String shopId, String operation, int contentId, int position, int width, String heading, String url, String background, String image, String description, int link, String bgColor);

        Observable<BaseResponse<ComponentModel>> createComponent(String shopId, String pageId, int componentId, int width, int position, String heading, String description);

        Observable<BaseResponse<QiNiuModel>> getQiNiuToken();

        /**
         * The view receives a single RelateInfo, so the caller picks one entry from this map.
         */
        Observable<BaseResponse<Map<String, RelateInfo>>> getRelateInfo(String shopId, String pageId, int componentId);
    }

    /**
     * Callbacks for create, delete, update, token and related info results.
     */
    interface View extends IView {
        void onComponentCreateSuccess(ComponentModel component);

        void onComponentDeleteSuccess();

        void onComponentUpdateSuccess();

        void onQiNiuTokenGetSuccess(QiNiuModel qiNiuModel);

        void onRelateInfoRetrieveSuccess(RelateInfo relateInfo);
    }
}
