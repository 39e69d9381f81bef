/*
 * Declares the calls for creating and updating a button component and deleting its sub-buttons,
 * each an Observable of BaseResponse, plus View callbacks for creation, update and upload-token
 * results. createComponent's ComponentModel and the upload token reach the View in callbacks that
 * take those same types.
 */
package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;

import io.reactivex.Observable;

import java.util.Map;

public interface BioButtonEditContract {
    interface View extends IView {

        void onComponentCreateSuccess(ComponentModel componentModel, String iconUri, String formContent);

        void onComponentUpdateSuccess(ContentModel contentModel);

        void onTokenRetrieveSuccess(QiNiuModel qiNiuModel);
    }

    interface Model extends IModel {

        /**
         * linkId is a String and pageId an int; a pageId of 0 creates the component on home under
         * linkId.
         */
        Observable<BaseResponse<ComponentModel>> createComponent(String userId, String linkId, int pageId, int type, String subtype, String title);

        /**
         * The reply is a Map from String keys to ContentModel, while onComponentUpdateSuccess
         * takes a single ContentModel, so one entry has to be taken out of the map. type and
         * subtype are ints here, whereas createComponent takes subtype as a String.
         */
        Observable<BaseResponse<Map<String, ContentModel>>> updateButtonComponent(String userId, String linkId, int pageId, int buttonId, int componentId, int type, int subtype, String title, String url, String image, String formContent);

        Observable<BaseResponse<QiNiuModel>> getQiNiuToken();

        /**
         * Removes one sub-button by subButtonId; no View callback takes its raw BaseResponse.
         */
        Observable<BaseResponse> deleteSubButton(String userId, String linkId, int pageId, int subButtonId);
    }
}
