/*
 * Template data comes back as a raw OkHttp ResponseBody rather than a BaseResponse, yet
 * onTemplateDataRetrieveSuccess takes a String.
 */
package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public interface PageTemplateListContract {

    interface View extends IView {

        void onTemplateDataRetrieveSuccess(String data);
    }

    interface Model extends IModel {

        Observable<ResponseBody> getPageTemplateData(long hours);
    }
}
