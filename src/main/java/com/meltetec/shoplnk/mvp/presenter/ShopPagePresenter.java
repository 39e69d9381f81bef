/*
 * Fragment-scoped presenter for the pages of a link: paged loading, deleting a page, and
 * disconnecting a related item from a page. getPageList reports failure through onLoadFailed with
 * its loadType, so the view gets both the message and the load type. Delete and disconnect return
 * ids taken from their own arguments, not from the reply. Thrown errors go to mErrorHandler.
 */
package com.meltetec.shoplnk.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.shoplnk.app.utils.RxUtils;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.contract.ShopPageContract;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.PagesWrapper;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class ShopPagePresenter extends BasePresenter<ShopPageContract.Model, ShopPageContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public ShopPagePresenter(ShopPageContract.Model model, ShopPageContract.View rootView) {
        super(model, rootView);
    }

    public void disconnectPage(int pageId, int relateId, int relateType, int position) {
        // relateId and relateType name what is cut from the page. position is not sent; it only
        // tells the view which list slot to update, along with relateId.
        mModel.disconnectPage(Utils.getUid(), pageId, relateId, relateType).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse response) {
                if (response.isSuccess()) {
                    mRootView.onPageDisconnectSuccess(relateId, position);
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    public void deletePage(int pageId, int type) {
        // type goes to the server with pageId, and the view only gets pageId back.
        mModel.deletePage(Utils.getUid(), pageId, type).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse response) {
                if (response.isSuccess()) {
                    mRootView.onPageDeleteSuccess(pageId);
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    public void getPageList(String linkId, int page, int limit, int part, int loadType) {
        // page, limit and part are sent, while loadType stays on the client and is returned in
        // both branches. The list comes from the wrapper's pages field.
        mModel.getPageList(Utils.getUid(), linkId, page, limit, part).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<PagesWrapper>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<PagesWrapper> response) {
                if (response.isSuccess()) {
                    mRootView.onLoadSuccess(response.getData().pages, loadType);
                } else {
                    mRootView.onLoadFailed(response.getMsg(), loadType);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // The injected references are dropped once the base teardown has run.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
