/*
 * Manages a Mailchimp account keyed by uid: query, query by code, authorise by apiKey, and revoke.
 * The View has callbacks for auth, query success, query failure and revoke.
 */
package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.MailchimpModel;

import io.reactivex.Observable;

public interface MailChimpContract {
    interface Model extends IModel {
        Observable<BaseResponse<MailchimpModel>> getMailchimpInfo(String uid);

        /**
         * Returns the same MailchimpModel type as getMailchimpInfo, but also sends ops and a code.
         */
        Observable<BaseResponse<MailchimpModel>> getMailchimpInfoByCode(String uid, String ops, String code);

        Observable<BaseResponse> revokeAuthMailchimp(String uid);

        /**
         * Takes an apiKey where getMailchimpInfoByCode takes a code, and both send ops.
         */
        Observable<BaseResponse<MailchimpModel>> authMailchimp(String uid, String ops, String apiKey);
    }

    interface View extends IView {

        void onAuthSuccess(MailchimpModel model);

        void onQuerySuccess(MailchimpModel model);

        /**
         * code is the response code, so the view can tell why the request failed.
         */
        void onQueryFailed(String msg, int code);

        void onRevokeSuccess();
    }
}
