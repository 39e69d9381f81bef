/*
 * Declares form-component requests for one page of a link: create or update with a request body,
 * delete, and a button update. The View has success callbacks only for the first two.
 */
package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public interface FormEditContract {
    interface Model extends IModel {
        /**
         * One call covers both creating and updating, and the caller builds the okhttp
         * RequestBody.
         */
        Observable<BaseResponse> createOrUpdateFormComponent(String uid, String linkId, int pageId, int componentId, RequestBody body);

        /**
         * Takes both the String linkId and the int componentId, so both must be supplied.
         */
        Observable<BaseResponse> deleteComponent(String uid, String linkId, int pageId, int componentId);

        /**
         * Returns a String-to-ContentModel map, and takes buttonId and separate button fields
         * instead of pageId or a body.
         */
        Observable<BaseResponse<Map<String,ContentModel>>> updateFormButton(String uid, String linkId, int buttonId, int componentId, int type, int subtype, String title, String link, String image, String formContent);
    }

    interface View extends IView {
        void onComponentCreateOrUpdateSuccess();
        void onComponentDeleteSuccess();
    }
}
