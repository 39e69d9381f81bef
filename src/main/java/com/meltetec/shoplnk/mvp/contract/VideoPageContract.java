package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.PageModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface VideoPageContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        /**
         * Receives the PageModel that createPage returns.
         */
        void onPageCreateSuccess(PageModel pageModel);

        void onPageInfoGetSuccess(ComponentModel data);

        void onVideoDeleteSuccess(int videoId);

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * Creates a page with the given title and type and returns the new PageModel.
         */
        Observable<BaseResponse<PageModel>> createPage(String uid, String title, int type);

        /**
         * Returns a ComponentModel, not a PageModel, for the given page and page type.
         */
        Observable<BaseResponse<ComponentModel>> getPageInfo(String uid, int pageId, int pageType);

        Observable<BaseResponse> deleteVideo(String uid, int pageId, int componentId);

        /**
         * The order is scoped by pageId alone, and the new order goes in a caller-built
         * RequestBody.
         */
        Observable<BaseResponse> orderVideo(String uid, int pageId, RequestBody params);
    }
}
