/*
 * Backs the editor for a home product component: it deletes products, creates or updates its tabs
 * and its content block, saves product order and deletes the block. Every request sends
 * Utils.getUid() first and runs through RxUtils.applySchedulers with the view and an
 * ErrorHandleSubscriber on mErrorHandler. A response that is not isSuccess only shows its message.
 * Both tab and content saves end in onProductCreateSuccess with the returned ComponentModel.
 * Ordering and deleting the block post site_changed and close the screen.
 */
package com.meltetec.shoplnk.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.shoplnk.app.utils.RxUtils;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.contract.HomeProductEditContract;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

@ActivityScope
public class HomeProductEditPresenter extends BasePresenter<HomeProductEditContract.Model, HomeProductEditContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public HomeProductEditPresenter(HomeProductEditContract.Model model, HomeProductEditContract.View rootView) {
        super(model, rootView);
    }

    public void deleteProduct(String linkId, int id, String from) {
        mModel.deleteProduct(Utils.getUid(), linkId, id, from).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse response) {
                if (response.isSuccess()) {
                    // The id reported is the argument, not a value from the response:
                    // deleteProduct(link, 9, from) that succeeds calls onProductDeleteSuccess(9).
                    mRootView.onProductDeleteSuccess(id);
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    /**
     * id 0 creates the tab. The trailing flag is not sent; every caller passes false.
     */
    public void editProductTab(String linkId, int id, String title, String image, int imageType, int type, boolean flag) {
        mModel.editProductTab(Utils.getUid(), linkId, id, title, image, imageType, type).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<ComponentModel>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<ComponentModel> response) {
                if (response.isSuccess()) {
                    // The same callback serves tab and content saves, for a create and an update
                    // alike, so the view tells them apart only by the returned ComponentModel.
                    mRootView.onProductCreateSuccess(response.getData());
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    /**
     * id 0 creates the content block. The trailing flag is not sent; every caller passes false.
     */
    public void editProductContent(String linkId, int id, int state, String title, int type, boolean flag) {
        // Unlike the tab call, this one sends a state value and no image or imageType.
        mModel.editProductContent(Utils.getUid(), linkId, id, state, title, type).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<ComponentModel>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<ComponentModel> response) {
                if (response.isSuccess()) {
                    mRootView.onProductCreateSuccess(response.getData());
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    /**
     * Saving the order and deleting the block have no view callback: the site is told to reload
     * and the screen closes.
     */
    public void orderSubContent(String linkId, String sub, int pid, String from, RequestBody body) {
        // sub, pid, from and the caller-built body reach the model unchanged; the order inside
        // body is not read here.
        mModel.orderSubContent(Utils.getUid(), linkId, sub, pid, from, body).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse response) {
                if (response.isSuccess()) {
                    // site_changed is posted before killMyself, so listeners start reloading while
                    // this screen is still closing.
                    EventBus.getDefault().post("", "site_changed");
                    mRootView.killMyself();
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    public void deleteContent(String linkId, int id) {
        mModel.deleteContent(Utils.getUid(), linkId, id).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse response) {
                if (response.isSuccess()) {
                    // The whole block is removed, so no id goes back to the view, unlike
                    // deleteProduct.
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
        // Injected references are dropped after super.onDestroy(); each request builds its
        // subscriber from mErrorHandler, so calls belong before this point.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
