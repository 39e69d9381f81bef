package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.FormBean;
import com.meltetec.shoplnk.mvp.model.entity.FormsWrapper;

import io.reactivex.Observable;

import java.util.List;

/**
 * Paged form message list and marking one message as read.
 */
public interface FormMsgListContract {
    interface Model extends IModel {
        Observable<BaseResponse<FormsWrapper>> getSiteFormMessages(String uid, String linkId, int page);

        /**
         * Marks a message by its int id, while the list is fetched by the String linkId.
         */
        Observable<BaseResponse> markMsgAsRead(String uid, int messageId);
    }

    interface View extends IView {
        /**
         * loadType arrives with the list, so one callback serves refresh and load-more.
         */
        void onMsgListRetrieveSuccess(List<FormBean> msgList, int loadType);

        void onRequestFailed(String message);
    }
}
