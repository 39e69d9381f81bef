/*
 * Declares the contact-page editor's calls: creating a page, reading its components, fetching a
 * QiNiu upload token and saving the page's contact-form text and image, each an Observable of
 * BaseResponse. The first three carry typed payloads that match the three View callbacks;
 * updatePageContact returns a raw BaseResponse.
 */
package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.PageModel;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface ContactPageEditContract {
    interface View extends IView {
        void onTokenGetSuccess(QiNiuModel qiNiuModel);

        void onPageCreateSuccess(PageModel page);

        void onPageInfoGetSuccess(ComponentModel componentModel);
    }

    interface Model extends IModel {

        @GET("app/qn/upt/sng/")
        Observable<BaseResponse<QiNiuModel>> getQiNiuToken();

        Observable<BaseResponse<PageModel>> createPage(String userId, String pageTitle, int type);

        Observable<BaseResponse<ComponentModel>> getPageInfo(String userId, int pageId, int pageType);

        /**
         * Every argument from title to image is a String, so two swapped positions still compile
         * and send values to the wrong fields.
         */
        Observable<BaseResponse> updatePageContact(String userId, int pageId, int componentId, String title, String text, String nameTitle, String namePlaceholder, String emailTitle, String emailPlaceholder, String subjectTitle, String subjectPlaceholder, String msgTitle, String msgPlaceholder, String buttonText, String thanksText, String image, int imageState);
    }
}
