/*
 * Lists the domains open to the current user and saves a site's new address. getDomainList passes
 * the server's map of string keys to DomainModel lists to the view unchanged. updateSiteUrl sends
 * the domain, link, record and domainId. On success it posts a Bundle under "update_url" and then
 * closes the screen. On refusal either method shows the server message and the screen stays open.
 */
package com.meltetec.shoplnk.mvp.presenter;

import android.app.Application;
import android.os.Bundle;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.shoplnk.app.utils.RxUtils;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.contract.UrlEditContract;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.DomainModel;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@ActivityScope
public class UrlEditPresenter extends BasePresenter<UrlEditContract.Model, UrlEditContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public UrlEditPresenter(UrlEditContract.Model model, UrlEditContract.View rootView) {
        super(model, rootView);
    }

    public void getDomainList() {
        // Only the user's id goes with this request; no linkId is sent.
        mModel.getDomainList(Utils.getUid()).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<Map<String, List<DomainModel>>>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<Map<String, List<DomainModel>>> response) {
                if (response.isSuccess()) {
                    mRootView.onDomainListGetSuccess(response.getData());
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    /**
     * The site screen shows the new address from "update_url".
     */
    public void updateSiteUrl(String linkId, String domain, String link, String record, int domainId) {
        mModel.updateSiteUrl(Utils.getUid(), linkId, domain, link, record, domainId).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse response) {
                if (response.isSuccess()) {
                    // The bundle is built from this method's own arguments, not from the response,
                    // so listeners get exactly what the user chose, keyed "domain" and "link";
                    // record and domainId are not included.
                    Bundle bundle = new Bundle();
                    bundle.putString("domain", domain);
                    bundle.putString("link", link);
                    EventBus.getDefault().post(bundle, "update_url");
                    // On failure, the other branch leaves the screen open with the user's choices
                    // still entered.
                    mRootView.killMyself();
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
