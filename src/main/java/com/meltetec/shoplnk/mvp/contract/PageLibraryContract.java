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
         * Both load callbacks receive currentPage, so the view keeps track of paging itself.
         */
        void onLoadSuccess(List<PageModel> pages, int currentPage);

        void onLoadFailed(String message, int currentPage);
    }

    interface Model extends IModel {
        /**
         * This is a paged query, with pageSize and page selecting the slice.
         */
        Observable<BaseResponse<PagesWrapper>> getPageList(String token, String style, int type, int pageSize, int page);

        /**
         * pageId is a String here, while deletePage takes it as an int. styleId is passed to both.
         */
        Observable<BaseResponse<ComponentModel>> connectPage(String token, String pageId, int position, int styleId);

        Observable<BaseResponse> deletePage(String token, int pageId, int styleId);

    }
}
