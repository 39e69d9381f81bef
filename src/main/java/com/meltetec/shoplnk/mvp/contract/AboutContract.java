/*
 * Declares the about page's Model calls as RxJava Observables wrapped in BaseResponse, and View
 * callbacks that take the matching payloads for page creation, page info and the QiNiu upload
 * token.
 */
package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.PageModel;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;

import io.reactivex.Observable;

public interface AboutContract {
    interface View extends IView {
        void onPageCreateSuccess(PageModel page);

        void onPageInfoGetSuccess(ComponentModel componentModel);

        void onQiNiuTokenGetSuccess(QiNiuModel qiNiuModel);
    }

    interface Model extends IModel {
        Observable<BaseResponse<PageModel>> createPage(String userId, String pageTitle, int type);

        Observable<BaseResponse<ComponentModel>> getPageInfo(String userId, int pageId, int pageType);

        Observable<BaseResponse<QiNiuModel>> getQiNiuToken();

        /**
         * Only this call has no View callback of its own; its BaseResponse is raw and carries no
         * typed data. imageState is passed as a separate int beside aboutImg.
         */
        Observable<BaseResponse> editAboutPage(String userId, int pageId, int componentId, String aboutTitle, String aboutText, String aboutImg, int imageState);
    }
}
