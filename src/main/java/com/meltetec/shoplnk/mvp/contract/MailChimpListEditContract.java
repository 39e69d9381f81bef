package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.MailchimpModel;

import io.reactivex.Observable;

/**
 * Mailchimp list refresh and link disconnection.
 */
public interface MailChimpListEditContract {
    interface Model extends IModel {
        Observable<BaseResponse<MailchimpModel>> getMailchimpInfo(String shopId);

        /**
         * Needs the content id, link and list id together.
         */
        Observable<BaseResponse> disconnectLink(String shopId, int contentId, String link, String listId);

        /**
         * Takes only a shop id, like getMailchimpInfo.
         */
        Observable<BaseResponse<MailchimpModel>> refreshMailchimpList(String shopId);
    }

    interface View extends IView {

        void onRefreshSuccess(MailchimpModel model);

        void onDisconnectSuccess();
    }
}
