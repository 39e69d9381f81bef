/*
 * Fetches a site's per-tab statistics for the current user and hands the view the response data as
 * it came: a map from string keys to lists of ComponentModel. No grouping, sorting or filtering
 * happens here. A refused response passes only its message to onLoadFailed, and a thrown error
 * goes to the RxErrorHandler instead of the view.
 */
package com.meltetec.shoplnk.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.shoplnk.app.utils.RxUtils;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.contract.TabContract;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class TabPresenter extends BasePresenter<TabContract.Model, TabContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public TabPresenter(TabContract.Model model, TabContract.View rootView) {
        super(model, rootView);
    }

    /**
     * uid, linkId, part and days are forwarded unchanged, the same request shape as the system
     * statistics call.
     */
    public void getTabStatistics(String linkId, int part, int days) {
        mModel.getTabStatistics(Utils.getUid(), linkId, part, days).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<Map<String, List<ComponentModel>>>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<Map<String, List<ComponentModel>>> response) {
                if (response.isSuccess()) {
                    // The map is passed on without a null or empty check, so the view has to
                    // handle either case.
                    mRootView.onLoadSuccess(response.getData());
                } else {
                    mRootView.onLoadFailed(response.getMsg());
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
