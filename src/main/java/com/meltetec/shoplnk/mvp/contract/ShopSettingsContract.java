package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.UserModel;

import io.reactivex.Observable;

public interface ShopSettingsContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        /**
         * Receives the UserModel returned by updateShopInfo.
         */
        void onSuccess(UserModel user);

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

        /**
         * langCode, currency and currencySymbol are all Strings, so two swapped positions still
         * compile.
         */
        Observable<BaseResponse<UserModel>> updateShopInfo(String uid, String langCode, String currency, String currencySymbol);
    }
}
