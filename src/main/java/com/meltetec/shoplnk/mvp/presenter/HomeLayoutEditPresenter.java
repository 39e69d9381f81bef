/*
 * Saves the layout of a link's home page. editLayout sends the user id, linkId, logo, name and
 * tabPosition through the model, with RxUtils.applySchedulers on the view and an
 * ErrorHandleSubscriber on mErrorHandler. A response that is not isSuccess only shows its message.
 */
package com.meltetec.shoplnk.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.shoplnk.app.utils.RxUtils;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.contract.HomeLayoutEditContract;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@ActivityScope
public class HomeLayoutEditPresenter extends BasePresenter<HomeLayoutEditContract.Model, HomeLayoutEditContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public HomeLayoutEditPresenter(HomeLayoutEditContract.Model model, HomeLayoutEditContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The view declares no callback: on success the site is told to reload and the screen closes.
     */
    public void editLayout(String linkId, String logo, String name, int tabPosition) {
        mModel.editLayout(Utils.getUid(), linkId, logo, name, tabPosition).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse response) {
                if (response.isSuccess()) {
                    // Posting under site_changed before killMyself lets listeners refresh while
                    // this screen is still closing.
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
        // Injected references are dropped after super.onDestroy(); editLayout builds its
        // subscriber from mErrorHandler, so it belongs before this point.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
