package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.PageModel;
import com.meltetec.shoplnk.mvp.model.entity.PagesWrapper;

import io.reactivex.Observable;

import java.util.List;

public interface PageLibraryContract {

    interface View extends IView {
        void onPageDeleteSuccess(int pageId);

        /**
         * Both load callbacks receive loadType, so the view keeps track of paging itself.
         */
        void onLoadSuccess(List<PageModel> pages, int loadType);

        void onLoadFailed(String message, int loadType);
    }

    interface Model extends IModel {
        /**
         * This is a paged query, with limit and page selecting the slice.
         */
        Observable<BaseResponse<PagesWrapper>> getPageList(String uid, String linkId, int page, int limit, int part);

        /**
         * linkId is a String here, while tabId and pageId are ints. deletePage also takes pageId.
         */
        Observable<BaseResponse<ComponentModel>> connectPage(String uid, String linkId, int tabId, int pageId);

        Observable<BaseResponse> deletePage(String uid, int pageId, int pageType);

    }
}
