package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.PageModel;
import com.meltetec.shoplnk.mvp.model.entity.PagesWrapper;

import io.reactivex.Observable;

import java.util.List;

public interface ShopPageContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        /**
         * loadType is passed beside the pages so the view can tell a refresh from a load-more.
         */
        void onLoadSuccess(List<PageModel> pages, int loadType);

        void onLoadFailed(String msg, int loadType);

        void onPageDeleteSuccess(int pageId);

        /**
         * relateId and the list position come back so the view can update that row.
         */
        void onPageDisconnectSuccess(int relateId, int position);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

        Observable<BaseResponse<PagesWrapper>> getPageList(String uid, String linkId, int pageIndex, int pageSize, int part);

        /**
         * pageId is an int here, while getPageList takes the String linkId.
         */
        Observable<BaseResponse> deletePage(String uid, int pageId, int pageType);

        Observable<BaseResponse> disconnectPage(String uid, int pageId, int relateId, int relateType);

    }
}
