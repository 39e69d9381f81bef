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
         * The callback receives a tabId, while deleteTab is called with a componentId.
         */
        void onTabDeleteSuccess(int tabId);

        void onTabsOrderSuccess(boolean isTabOrder);

        void onLinkDetailGetSuccess(LinkDetailModel model);
    }

    interface Model extends IModel {
        /**
         * buttonStatus is an Integer and may be null, unlike the int arguments beside it.
         */
        Observable<BaseResponse<ComponentModel>> addTab(String userId, String pageId, int type, String title, String url, Integer buttonStatus, int position);

        Observable<BaseResponse> deleteTab(String userId, String pageId, int componentId);

        /**
         * The tab order travels in the RequestBody, so its layout must match what the endpoint
         * expects.
         */
        Observable<BaseResponse> orderTab(String userId, String pageId, RequestBody requestBody);

        Observable<BaseResponse<LinkDetailModel>> getLinkDetail(String userId, String url);

        Observable<BaseResponse<ComponentModel>> connectPage(String userId, String linkId, int tabId, int pageId);
    }
}
