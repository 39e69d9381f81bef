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
        Observable<BaseResponse> deleteLink(String uid, String linkId);

        /**
         * The rate is read by os; updateRateInfo also sends the app version.
         */
        Observable<BaseResponse<RateModel>> getRateInfo(String uid, String os);

        /**
         * os and version are Strings, so any formatting happens in the caller.
         */
        Observable<BaseResponse> updateRateInfo(String uid, String os, String version);

        Observable<BaseResponse<LinkDetailModel>> getLinkDetail(String uid, String linkId);
    }
}
