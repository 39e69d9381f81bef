/*
 * Declares one Model call that cancels an account by uid alone, and one View callback that carries
 * no data.
 */
package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

public interface DelAccountContract {
    interface View extends IView {
        void onAccountCancelSuccess();
    }

    interface Model extends IModel {
        Observable<BaseResponse> cancelAccount(String uid);
    }
}
