package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.LinkModel;
import com.meltetec.shoplnk.mvp.model.entity.LinksWrapper;

import io.reactivex.Observable;

import java.util.List;

public interface ChooseMailChimpContentContract {

    interface View extends IView {
        /**
         * The view receives the plain list, not the LinksWrapper the model returns.
         */
        void onLoadSuccess(List<LinkModel> webLinks);

        void onLoadFailed(String errorMsg);

        void onConnectSuccess();
    }

    interface Model extends IModel {
        Observable<BaseResponse<LinksWrapper>> getUserLinkList(String userId);

        /**
         * Connects the link given by linkId to the Mailchimp list given by listId; id is sent with
         * them.
         */
        Observable<BaseResponse> connectLink(String userId, int id, String listId, String linkId);
    }
}
