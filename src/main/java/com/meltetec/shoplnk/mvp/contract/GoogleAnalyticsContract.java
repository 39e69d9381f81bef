/*
 * Sends a tracking id for one link of a user through the Model, and gives the View a success
 * callback with no payload.
 */
package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

public interface GoogleAnalyticsContract {
    interface Model extends IModel {
        Observable<BaseResponse> updateGoogleAnalytics(String uid, String linkId, String trackingId);
    }

    interface View extends IView {
        void onUpdateSuccess();
    }
}
