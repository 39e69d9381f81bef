package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface PageCollectionListContract {

    interface View extends IView {
        void onContentOrderSuccess();

        /**
         * Receives the id of the deleted component rather than the component itself.
         */
        void onComponentDeleteSuccess(int componentId);

        /**
         * One callback serves the create-or-update call, and position is passed back next to the
         * resulting component.
         */
        void onComponentOperateSuccess(ComponentModel component, int position);
    }

    interface Model extends IModel {
        /**
         * A single request both creates and updates. title is sent as a string, not a
         * number.
         */
        Observable<BaseResponse<ComponentModel>> createOrUpdatePageComponent(String uid, int pageId, int componentId,
                                                                             int type, String subtype, String title);

        Observable<BaseResponse> deleteComponent(String uid, int pageId, int componentId);

        /**
         * The new order is sent as a prebuilt request body.
         */
        Observable<BaseResponse> orderPageContents(String uid, int pageId, RequestBody requestBody);
    }
}
