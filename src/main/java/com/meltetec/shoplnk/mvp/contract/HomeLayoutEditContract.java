package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

/**
 * Home layout editing, with no view callbacks.
 */
public interface HomeLayoutEditContract {
    interface Model extends IModel {
        /**
         * logo and name are Strings and tabPosition is an int.
         */
        Observable<BaseResponse> editLayout(String uid, String linkId, String logo, String name, int tabPosition);
    }
    interface View extends IView {

    }
}
