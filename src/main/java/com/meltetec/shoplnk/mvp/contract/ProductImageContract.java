/*
 * Fetches a QiNiuModel token through a call with no arguments. onTokenGetSuccess returns that
 * token together with a filePath, which the call itself never receives.
 */
package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;

import io.reactivex.Observable;

public interface ProductImageContract {

    interface View extends IView {
        void onTokenGetSuccess(QiNiuModel model, String filePath);
    }

    interface Model extends IModel {

        Observable<BaseResponse<QiNiuModel>> getQiNiuToken();
    }
}
