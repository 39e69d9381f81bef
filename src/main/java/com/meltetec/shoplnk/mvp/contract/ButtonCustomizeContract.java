package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface ButtonCustomizeContract {
    interface View extends IView {
        /**
         * This receives the type as a String, whereas applyButtonTheme takes buttonType as an int.
         */
        void onButtonCustomizeSuccess(String type);
    }

    interface Model extends IModel {
        Observable<BaseResponse> applyButtonTheme(String userId, String linkId, int pageId, int componentId, RequestBody body);
    }
}
