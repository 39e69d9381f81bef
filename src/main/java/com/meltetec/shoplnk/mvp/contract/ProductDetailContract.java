package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

public interface ProductDetailContract {

    interface View extends IView {

        void onComponentDeleteSuccess();
    }

    interface Model extends IModel {

        /**
         * linkId is a String here and componentId an int. The success callback carries no data.
         */
        Observable<BaseResponse> deleteComponent(String uid, String linkId, int pageId, int componentId);
    }
}
