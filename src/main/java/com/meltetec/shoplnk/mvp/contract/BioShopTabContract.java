/*
 * Declares the tab calls for one link: adding, deleting and reordering tabs, reading link details
 * and connecting a tab to a page, each an Observable of BaseResponse. addTab and connectPage both
 * return a ComponentModel, while the View has only onTabAddSuccess taking that type.
 */
package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.LinkDetailModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface BioShopTabContract {
    interface View extends IView {
        void onTabAddSuccess(ComponentModel componentModel);

        /**
         * The callback receives the tabId that deleteTab was called with.
         */
        void onTabDeleteSuccess(int tabId);

        void onTabsOrderSuccess(boolean shouldExit);

        void onLinkDetailGetSuccess(LinkDetailModel model);
    }

    interface Model extends IModel {
        /**
         * imageType is an Integer and may be null, unlike the int arguments beside it.
         */
        Observable<BaseResponse<ComponentModel>> addTab(String userId, String linkId, int tabId, String title, String image, Integer imageType, int type);

        Observable<BaseResponse> deleteTab(String userId, String linkId, int tabId);

        /**
         * Unlike the other tab calls, orderTab takes no tabId; the whole order is carried in the
         * RequestBody.
         */
        Observable<BaseResponse> orderTab(String userId, String linkId, RequestBody requestBody);

        Observable<BaseResponse<LinkDetailModel>> getLinkDetail(String userId, String linkId);

        Observable<BaseResponse<ComponentModel>> connectPage(String userId, String linkId, int tabId, int pageId);
    }
}
