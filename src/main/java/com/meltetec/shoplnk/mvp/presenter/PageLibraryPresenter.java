/*
 * Backs a page library list: paged loading, deleting a page, and attaching a page to a tab of a
 * link. getPageList passes loadType back to the view on both success and failure, so the view can
 * tell which load finished. connectPage posts a tagged event through the EventBus default instance
 * on success and then closes the screen. Every request uses the current user's id, and stream
 * errors go to the injected RxErrorHandler.
 */
package com.meltetec.shoplnk.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.shoplnk.app.utils.RxUtils;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.contract.PageLibraryContract;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.PagesWrapper;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@ActivityScope
public class PageLibraryPresenter extends BasePresenter<PageLibraryContract.Model, PageLibraryContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public PageLibraryPresenter(PageLibraryContract.Model model, PageLibraryContract.View rootView) {
        super(model, rootView);
    }

    public void deletePage(int pageId, int type) {
        mModel.deletePage(Utils.getUid(), pageId, type).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse response) {
                if (response.isSuccess()) {
                    // The view gets back the pageId it asked to delete, not data from the reply.
                    mRootView.onPageDeleteSuccess(pageId);
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    /**
     * loadType is not sent: 0 refreshes and 1 appends in the view.
     */
    public void getPageList(String linkId, int page, int limit, int part, int loadType) {
        // linkId, page, limit and part go to the model. On success, the pages field of the
        // returned PagesWrapper goes to the view together with loadType.
        mModel.getPageList(Utils.getUid(), linkId, page, limit, part).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<PagesWrapper>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<PagesWrapper> response) {
                if (response.isSuccess()) {
                    mRootView.onLoadSuccess(response.getData().pages, loadType);
                } else {
                    // Failure replies go to onLoadFailed with the same loadType, unlike the other
                    // methods here, which use showMessage.
                    mRootView.onLoadFailed(response.getMsg(), loadType);
                }
            }
        });
    }

    /**
     * The tab lists of the site reload on "site_changed"; the picker then closes.
     */
    public void connectPage(String linkId, int tabId, int pageId) {
        mModel.connectPage(Utils.getUid(), linkId, tabId, pageId).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<ComponentModel>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<ComponentModel> response) {
                if (response.isSuccess()) {
                    // The event body is an empty string, so listeners rely on the "site_changed"
                    // tag alone. The event is posted before killMyself is called.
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
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
