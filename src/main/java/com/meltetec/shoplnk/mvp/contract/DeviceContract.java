/*
 * Declares a statistics request for one link that returns a String-to-Integer map, with View
 * callbacks for its success and for its failure.
 */
package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

public interface DeviceContract {
    interface Model extends IModel {
        /**
         * part and days are primitive ints, so they can never be null.
         */
        Observable<BaseResponse<Map<String, Integer>>> getDeviceStatistics(String uid, String linkId, int part, int days);
    }

    interface View extends IView {

        void onLoadSuccess(Map<String, Integer> deviceMap);

        void onLoadFailed(String message);
    }
}
