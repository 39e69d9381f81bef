/*
 * Edits the logo, sending a name and tab position with it, and fetches a token whose result the
 * View receives.
 */
package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;

import io.reactivex.Observable;

public interface HomeLogoEditContract {
    interface Model extends IModel {
        Observable<BaseResponse> editLogo(String uid, String linkId, String logo, String name, int tabPosition);
        Observable<BaseResponse<QiNiuModel>> getQiNiuToken();
    }
    interface View extends IView {
        /**
         * Only the token result has a View callback, while editLogo has none.
         */
        void onTokenGetSuccess(QiNiuModel model);
    }
}
