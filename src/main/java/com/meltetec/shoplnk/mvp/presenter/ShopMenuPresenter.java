/*
 * Fragment-scoped presenter for editing the menus of one link. It loads the link detail and adds,
 * deletes and reorders menu entries. Each call sends the uid with the linkId and reports back
 * through the view. Deletes echo the menuId, adds return the created component, and reorders pass
 * the finishAfter flag along. A non-success reply shows its message, and thrown errors go to
 * mErrorHandler.
 */
package com.meltetec.shoplnk.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.shoplnk.app.utils.RxUtils;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.contract.ShopMenuContract;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.LinkDetailModel;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.RequestBody;

@FragmentScope
public class ShopMenuPresenter extends BasePresenter<ShopMenuContract.Model, ShopMenuContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public ShopMenuPresenter(ShopMenuContract.Model model, ShopMenuContract.View rootView) {
        super(model, rootView);
    }

    public void deleteMenu(String linkId, int menuId) {
        // menuId comes from the argument, so the view removes the entry it asked for even though
        // the reply carries no id.
        mModel.deleteMenu(Utils.getUid(), linkId, menuId).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse response) {
                if (response.isSuccess()) {
                    mRootView.onMenuDeleteSuccess(menuId);
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    /**
     * A new menu starts without title and image.
     */
    public void addMenu(String linkId, int menuId, int imageType, int type) {
        // The two empty strings are sent in place of those fields, while menuId, imageType and
        // type pass through unchanged. The view inserts the ComponentModel that the server
        // returns.
        mModel.addMenu(Utils.getUid(), linkId, menuId, "", "", imageType, type).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<ComponentModel>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<ComponentModel> response) {
                if (response.isSuccess()) {
                    mRootView.onMenuAddSuccess(response.getData());
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    public void orderMenu(String linkId, RequestBody body, boolean finishAfter) {
        // The new order travels entirely in the body. finishAfter is not sent; it is only handed
        // back to the view together with the success.
        mModel.orderMenu(Utils.getUid(), linkId, body).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse response) {
                if (response.isSuccess()) {
                    mRootView.onMenuOrderSuccess(finishAfter);
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    public void getLinkDetail(String linkId) {
        // A read-only request: nothing is cached here, and the whole LinkDetailModel goes to the
        // view.
        mModel.getLinkDetail(Utils.getUid(), linkId).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<LinkDetailModel>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<LinkDetailModel> response) {
                if (response.isSuccess()) {
                    mRootView.onLinkDetailGetSuccess(response.getData());
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Base cleanup first, then the injected objects are released.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
