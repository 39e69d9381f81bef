package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.FormBean;
import com.meltetec.shoplnk.mvp.model.entity.FormsWrapper;

import io.reactivex.Observable;

import java.util.List;

public interface ContactContract {
    interface View extends IView {
        /**
         * loadType is passed back so the view can tell a first load from a later page, on failure
         * as well.
         */
        void onLoadSuccess(List<FormBean> contact, int loadType);

        void onLoadFailed(String msg, int loadType);
    }

    interface Model extends IModel {
        /**
         * linkId and op are passed as strings to filter the list, and page selects the
         * slice.
         */
        Observable<BaseResponse<FormsWrapper>> getContactList(String userId, String linkId, String op, int page);

        Observable<BaseResponse> markMsgAsRead(String userId, int contactMsgId);
    }
}
