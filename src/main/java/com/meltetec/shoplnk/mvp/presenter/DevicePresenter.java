/*
 * Fetches device statistics for a link in a fragment-scoped screen and hands the server's map of
 * counts to the view. The request carries the user id, the link id, part and days unchanged. A
 * successful reply's Map<String, Integer> goes to onLoadSuccess. A failed reply's message goes to
 * onLoadFailed rather than to showMessage, so the view can leave its loading state. Errors that
 * never become a reply go to the injected RxErrorHandler.
 */
package com.meltetec.shoplnk.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.shoplnk.app.utils.RxUtils;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.contract.DeviceContract;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class DevicePresenter extends BasePresenter<DeviceContract.Model, DeviceContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public DevicePresenter(DeviceContract.Model model, DeviceContract.View rootView) {
        super(model, rootView);
    }

    public void getDeviceStatistics(String linkId, int part, int days) {
        mModel.getDeviceStatistics(Utils.getUid(), linkId, part, days).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<Map<String, Integer>>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<Map<String, Integer>> response) {
                if (response.isSuccess()) {
                    // The map is passed on with no checks, so a null or empty result reaches the
                    // view as is.
                    mRootView.onLoadSuccess(response.getData());
                } else {
                    mRootView.onLoadFailed(response.getMsg());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // References are dropped after super.onDestroy; no request may start later.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
