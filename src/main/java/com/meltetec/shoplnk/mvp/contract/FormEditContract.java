package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * Form field create, update and delete, plus the form button update.
 */
public interface FormEditContract {
    interface Model extends IModel {
        /**
         * One call serves both create and update, so the caller picks through its arguments.
         */
        Observable<BaseResponse> createOrUpdateFormComponent(String shopId, String createFiledId, int formId, int position, RequestBody body);

        /**
         * Takes both a string id and an int field id, so both must be supplied.
         */
        Observable<BaseResponse> deleteComponent(String shopId, String deleteFieldId, int fieldId, int formId);

        /**
         * Returns a typed map, unlike the other two calls, yet no view callback takes its result.
         */
        Observable<BaseResponse<Map<String,ContentModel>>> updateFormButton(String shopId, String pageId, int componentId, int width, int position, int align, String color, String btnText, String btnAction, String btnColor);
    }

    interface View extends IView {
        void onComponentCreateOrUpdateSuccess();
        void onComponentDeleteSuccess();
    }
}
