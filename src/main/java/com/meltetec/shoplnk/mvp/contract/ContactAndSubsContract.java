/*
 * Declares one call that loads a user's links as a LinksWrapper, while the View's onLoadSuccess
 * takes a plain LinkModel list, so the list has to be taken out of the wrapper.
 */
package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.LinkModel;
import com.meltetec.shoplnk.mvp.model.entity.LinksWrapper;

import io.reactivex.Observable;

import java.util.List;

public interface ContactAndSubsContract {
    interface View extends IView {

        void onLoadSuccess(List<LinkModel> links);
    }

    interface Model extends IModel {
        Observable<BaseResponse<LinksWrapper>> getUserLinkList(String userId);
    }
}
