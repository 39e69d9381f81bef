/*
 * Declares paged loading and deletion of saved button histories, and a batch add of buttons into a
 * component, each as an Observable of BaseResponse. The View hears of list loads, with loadType
 * passed back on both success and failure, and of deletions by button id.
 */
package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ButtonWrapper;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface BioButtonHistoryContract {
    interface View extends IView {
        // Button operations
        void onButtonListGetSuccess(List<ContentModel> button, int loadType);

        void onButtonListGetFailed(String message, int loadType);

        /**
         * buttonId is the deleted button's id, not its row in the view's list.
         */
        void onButtonDeleteSuccess(int buttonId);
    }

    interface Model extends IModel {
        // Button operations
        Observable<BaseResponse<ButtonWrapper>> getButtonHistories(String userId, int page);

        Observable<BaseResponse> deleteButtonHistory(String userId, int buttonId);

        /**
         * The buttons travel in a prebuilt okhttp RequestBody, and the reply maps String keys to
         * lists of ContentModel.
         */
        Observable<BaseResponse<Map<String, List<ContentModel>>>> batchAddButtons(String userId, String linkId, int pageId, int componentId, RequestBody requestBody);
    }
}
