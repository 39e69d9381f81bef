/*
 * Declares a source statistics screen. The model fetches one SourceModel by uid, linkId, part and
 * days. The view gets either that model or a failure message.
 */
package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.SourceModel;

import io.reactivex.Observable;

public interface SourceContract {

    interface View extends IView {

        void onLoadSuccess(SourceModel source);

        void onLoadFailed(String msg);
    }

    interface Model extends IModel {
        Observable<BaseResponse<SourceModel>> getSourceStatistics(String uid, String linkId, int part, int days);
    }
}
