/*
 * Declares a system statistics screen. The model fetches one SystemStatisticsResp by userId,
 * linkId, part and days. The view gets either that response or a failure message.
 */
package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.SystemStatisticsResp;

import io.reactivex.Observable;

public interface SystemContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        /**
         * Receives the whole response object, not a list or map taken out of it.
         */
        void onLoadSuccess(SystemStatisticsResp statistics);

        void onLoadFailed(String msg);

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

        /**
         * Takes part and days like the other statistics calls.
         */
        Observable<BaseResponse<SystemStatisticsResp>> getSystemStatistics(String userId, String linkId, int part, int days);

    }
}
