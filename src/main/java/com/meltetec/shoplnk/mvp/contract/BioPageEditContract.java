/*
 * Declares page-editing calls: creating a page, reading its components, deleting a component and
 * reordering a component's buttons, each an Observable of BaseResponse. createPage and getPageInfo
 * carry typed PageModel and ComponentModel payloads for their View callbacks; delete and reorder
 * return a raw BaseResponse, and their callbacks take no arguments.
 */
package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.PageModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface BioPageEditContract {
    interface View extends IView {

        void onComponentDeleteSuccess();

        void onButtonOrderSuccess();

        void onPageCreateSuccess(PageModel page);

        void onPageInfoGetSuccess(ComponentModel componentModel);
    }

    interface Model extends IModel {

        /**
         * createPage takes pageType, getPageInfo takes an int pageId, and the other calls take a
         * String linkId along with the int pageId.
         */
        Observable<BaseResponse<PageModel>> createPage(String userId, String pageTitle, int pageType);

        Observable<BaseResponse> deleteComponent(String userId, String linkId, int pageId, int componentId);

        Observable<BaseResponse<ComponentModel>> getPageInfo(String userId, int pageId, int pageType);

        /**
         * The new button order goes in the RequestBody rather than as separate arguments.
         */
        Observable<BaseResponse> orderButtons(String userId, String linkId, int pageId, int componentId, RequestBody requestBody);
    }
}
