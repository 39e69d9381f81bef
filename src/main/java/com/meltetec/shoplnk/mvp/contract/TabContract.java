/*
 * Declares a tab statistics screen. The model fetches a map from String keys to lists of
 * ComponentModel. The view receives either that map or a failure message.
 */
package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface TabContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        /**
         * Same map shape as getTabStatistics returns, so the data can be passed on without
         * reshaping.
         */
        void onLoadSuccess(Map<String,List<ComponentModel>> tabs);

        void onLoadFailed(String msg);

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

        /**
         * Takes part and days; the map carries no total.
         */
        Observable<BaseResponse<Map<String,List<ComponentModel>>>> getTabStatistics(String uid, String linkId, int part, int days);

    }
}
