/*
 * Declares the password-change call, which sends the old, new and repeated passwords and returns a
 * raw BaseResponse, with one success callback.
 */
package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

public interface ChangePwdContract {
    interface View extends IView {
        void onPwdChangeSuccess();
    }

    interface Model extends IModel {
        Observable<BaseResponse> changePwd(String userId, String oldPwd, String newPwd, String repPwd);
    }
}
