package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

/**
 * Contract between the password screen and its model; the view only hears about success.
 */
public interface SetPwdContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void onPwdSetSuccess();

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * The new password and its confirmation travel in one request, and the reply has no typed
         * payload.
         */
        Observable<BaseResponse> setPwd(String uid, String password, String confirm);
    }
}
