/*
 * Declares the calls and callbacks for a page detail screen. getPageInfo and
 * createPageWithTemplate wrap a ComponentModel in a BaseResponse, and the View callbacks take that
 * same type. orderPageComponents returns an untyped BaseResponse, which matches
 * onComponentOrderSuccess taking no arguments.
 */
package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface PageDetailContract {

    interface View extends IView {
        void onPageInfoRetrieveSuccess(ComponentModel component);

        void onComponentOrderSuccess();

        void onPageCreateSuccess(ComponentModel componentModel);
    }

    interface Model extends IModel {
        Observable<BaseResponse<ComponentModel>> getPageInfo(String uid, int pageId, int pageType);

        /**
         * The new order is sent in an OkHttp RequestBody that the caller builds.
         */
        Observable<BaseResponse> orderPageComponents(String uid, int pageId, RequestBody body);

        Observable<BaseResponse<ComponentModel>> createPageWithTemplate(String uid, int type, RequestBody body);
    }
}
