package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface ButtonCustomizeContract {
    interface View extends IView {
        /**
         * This receives the theme JSON that was applied, as the String the presenter was given.
         */
        void onButtonCustomizeSuccess(String theme);
    }

    interface Model extends IModel {
        Observable<BaseResponse> applyButtonTheme(String userId, String linkId, int pageId, int componentId, RequestBody body);
    }
}
