package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.LinkDetailModel;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * Same calls as ShopMenuContract for tabs, plus getQiNiuToken.
 */
public interface ShopTabContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void onTabAddSuccess(ComponentModel component);

        void onTabDeleteSuccess(int tabId);

        void onLinkDetailGetSuccess(LinkDetailModel linkDetail);

        /**
         * Carries the result of getQiNiuToken, the only call here that takes no uid.
         */
        void onTokenGetSuccess(QiNiuModel qiNiu);

        /**
         * shouldExit is not an argument of orderTab, so the presenter supplies its value.
         */
        void onTabsOrderSuccess(boolean shouldExit);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

        Observable<BaseResponse> deleteTab(String uid, String linkId, int tabId);

        /**
         * Same arguments as addMenu; imageType is a boxed Integer and may be null.
         */
        Observable<BaseResponse<ComponentModel>> addTab(String uid, String linkId, int tabId, String title, String image, Integer imageType, int type);

        /**
         * The new tab order is a RequestBody that the caller builds.
         */
        Observable<BaseResponse> orderTab(String uid, String linkId, RequestBody params);

        Observable<BaseResponse<LinkDetailModel>> getLinkDetail(String uid, String linkId);

        Observable<BaseResponse<QiNiuModel>> getQiNiuToken();
    }
}
