/*
 * Fetches and refreshes a user's Mailchimp info and disconnects a list from a link. The View has
 * callbacks only for refresh and disconnect.
 */
package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.MailchimpModel;

import io.reactivex.Observable;

public interface MailChimpListEditContract {
    interface Model extends IModel {
        /**
         * Has no View callback of its own here, while onRefreshSuccess takes the same
         * MailchimpModel type.
         */
        Observable<BaseResponse<MailchimpModel>> getMailchimpInfo(String uid);

        /**
         * Needs id, linkId and listId together.
         */
        Observable<BaseResponse> disconnectLink(String uid, int id, String linkId, String listId);

        /**
         * Takes only the uid, like getMailchimpInfo.
         */
        Observable<BaseResponse<MailchimpModel>> refreshMailchimpList(String uid);
    }

    interface View extends IView {

        void onRefreshSuccess(MailchimpModel model);

        void onDisconnectSuccess();
    }
}
