package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;
import com.meltetec.shoplnk.mvp.model.entity.RelateInfo;

import io.reactivex.Observable;

import java.util.Map;

public interface CoverEditContract {
    interface View extends IView {
        void onTokenGetSuccess(QiNiuModel qiNiuModel);

        void onRelateInfoRetrieveSuccess(RelateInfo info);

        void onComponentCreateOrUpdateSuccess();

        void onComponentDeleteSuccess();
    }

    interface Model extends IModel {
        Observable<BaseResponse<QiNiuModel>> getQiNiuToken();

        /**
         * Seven String arguments sit in a row here, so a swapped position compiles and sends the
         * wrong field.
         */
        Observable<BaseResponse> editCover(String userId, String linkId, String image, String title, String desc, String opacity, String buttonText, String link, int state, int type, int buttonState, int id);

        /**
         * The reply maps string keys to RelateInfo, while onRelateInfoRetrieveSuccess takes a
         * single RelateInfo.
         */
        Observable<BaseResponse<Map<String, RelateInfo>>> getRelateInfo(String userId, String relateId, int type);

        /**
         * Most values here are Strings; type, buttonState and linkType are ints, so two swapped
         * Strings still compile.
         */
        Observable<BaseResponse> createOrUpdateBannerComponent(String userId, String linkId, int pageId, int componentId, int type, String subtype, String title, String buttonText, int buttonState, String desc, String image, String opacity, String link, int linkType, String align);

        /**
         * Same parameters as BioPageEditContract.deleteComponent; pageId and componentId are both
         * ints, so a mix-up still compiles.
         */
        Observable<BaseResponse> deleteComponent(String userId, String linkId, int pageId, int componentId);
    }
}
