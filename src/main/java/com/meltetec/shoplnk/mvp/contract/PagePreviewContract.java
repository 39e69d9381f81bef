/*
 * Read-only contract for a page preview. getPageInfo wraps a ComponentModel in a BaseResponse, and
 * onPageInfoGetSuccess takes that same type. pageId and pageType select the page.
 */
package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;

import io.reactivex.Observable;

public interface PagePreviewContract {

    interface View extends IView {
        void onPageInfoGetSuccess(ComponentModel componentModel);
    }

    interface Model extends IModel {
        Observable<BaseResponse<ComponentModel>> getPageInfo(String uid, int pageId, int pageType);
    }
}
