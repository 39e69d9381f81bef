package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.LinkDetailModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface SiteCustomizeContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void onCoverUpdateSuccess();

        void onComponentOrderSuccess();

        /**
         * tabIndex and isRender are not inputs of getLinkDetail, so the presenter passes its
         * own values through.
         */
        void onLinkDetailGetSuccess(LinkDetailModel linkDetail, int tabIndex, boolean isRender);

        void onAccountBlockSucceed();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

        Observable<BaseResponse> updateSiteCover(String uid, String linkId, String cover, String title, String desc);

        /**
         * The order is scoped by both linkId and pageId, and the new order goes in the
         * RequestBody.
         */
        Observable<BaseResponse> orderComponents(String uid, String linkId, int pageId, RequestBody params);

        /**
         * op, relate and reason are Strings and rank is an int.
         */
        Observable<BaseResponse> checkAccount(String uid, String op, String relate, String reason, int rank);

        Observable<BaseResponse<LinkDetailModel>> getLinkDetail(String uid, String linkId);
    }
}
