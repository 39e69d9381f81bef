/*
 * Sends a pixel string for one link of a user through the Model, and gives the View a success
 * callback with no payload.
 */
package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

public interface FacebookPixelContract {
    interface Model extends IModel {
        Observable<BaseResponse> updateFacebookPixel(String uid, String linkId, String pixel);
    }

    interface View extends IView {
        void onUpdateSuccess();
    }
}
