package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.SocialModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface SocialContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        /**
         * Results are grouped under String keys, each key holding a list.
         */
        void onLoadSuccess(Map<String, List<SocialModel>> socials);

        void onLoadFailed(String msg);

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

        /**
         * Takes part and days, but the map carries no total, unlike the list contracts.
         */
        Observable<BaseResponse<Map<String,List<SocialModel>>>> getSocialStatistics(String userId, String linkId, int part, int days);

    }
}
