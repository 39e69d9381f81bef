/*
 * Saves a tab theme for a bio link from the customize screen. applyTheme sends the caller-built
 * body with the user id and link id. On success it posts the "site_changed" event and closes the
 * screen. A failed response only shows its message and leaves the screen open for another try.
 * Errors thrown by the stream go to mErrorHandler through the ErrorHandleSubscriber.
 */
package com.meltetec.shoplnk.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.shoplnk.app.utils.RxUtils;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.contract.BioTabCustomizeContract;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

@ActivityScope
public class BioTabCustomizePresenter extends BasePresenter<BioTabCustomizeContract.Model, BioTabCustomizeContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public BioTabCustomizePresenter(BioTabCustomizeContract.Model model, BioTabCustomizeContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The view declares no callback: on success the site is told to reload and the screen closes.
     */
    public void applyTheme(String linkId, RequestBody body) {
        // The theme settings live entirely inside body; nothing here reads or checks them.
        mModel.applyTabTheme(Utils.getUid(), linkId, body).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse response) {
                if (response.isSuccess()) {
                    // The event is posted before killMyself, so it goes out while the screen is
                    // still open.
                    EventBus.getDefault().post("", "site_changed");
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
        // Clears the injected references after the base class tears down, so applyTheme must not
        // be called after this.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
