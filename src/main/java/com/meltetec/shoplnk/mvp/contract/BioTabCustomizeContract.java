/*
 * Declares one call that applies a tab theme to a link, sent as a RequestBody; the View adds no
 * callbacks.
 */
package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface BioTabCustomizeContract {
    interface View extends IView {

    }

    interface Model extends IModel {
        Observable<BaseResponse> applyTabTheme(String userId, String linkId, RequestBody body);

    }
}
