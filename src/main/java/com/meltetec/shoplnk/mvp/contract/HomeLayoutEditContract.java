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
         * column is passed as a string, not a number.
         */
        Observable<BaseResponse> editLayout(String shopId, String load, String type, String column, int position);
    }
    interface View extends IView {

    }
}
