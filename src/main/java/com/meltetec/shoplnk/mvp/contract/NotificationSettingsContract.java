/*
 * Sends onoff and submit as ints for a uid and returns a String-to-Integer map. The View declares
 * no callbacks.
 */
package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

public interface NotificationSettingsContract {
    interface Model extends IModel {
        Observable<BaseResponse<Map<String,Integer>>> switchNotification(String uid, int onoff, int submit);
    }

    interface View extends IView {

    }
}
