package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.LinkDetailModel;
import com.meltetec.shoplnk.mvp.model.entity.RateModel;

import io.reactivex.Observable;

public interface SiteDetailContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void onLinkDetailGetSuccess(LinkDetailModel linkDetail);

        /**
         * A failure carries only a message, with no code.
         */
        void onLinkDetailGetFailed(String msg);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse> deleteLink(String account, String url);

        /**
         * The rate is read by linkId but written by url in updateRateInfo, so the caller needs
         * both.
         */
        Observable<BaseResponse<RateModel>> getRateInfo(String account, String linkId);

        /**
         * rate is a String, so any number formatting happens in the caller.
         */
        Observable<BaseResponse> updateRateInfo(String account, String rate, String url);

        Observable<BaseResponse<LinkDetailModel>> getLinkDetail(String account, String url);
    }
}
