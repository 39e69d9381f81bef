package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.PageModel;

import io.reactivex.Observable;

public interface PageLinkEditContract {

    interface View extends IView {
        void onPageCreateSuccess(PageModel page);

        void onPageUpdateSuccess();
    }

    interface Model extends IModel {
        /**
         * Creation returns a PageModel, which onPageCreateSuccess receives.
         */
        Observable<BaseResponse<PageModel>> createPage(String uid, String title, int type);

        /**
         * link is sent as a single String. The ComponentModel result has no matching view callback,
         * since onPageUpdateSuccess takes nothing.
         */
        Observable<BaseResponse<ComponentModel>> updatePageInfo(String uid, int pageId, int pageType, String link);
    }
}
