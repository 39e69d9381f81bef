/*
 * Runs the server calls for a page editor and reports the results to the view. Each public method
 * passes the current user's id and its own arguments to one model call, applies
 * RxUtils.applySchedulers with the view, and subscribes with an ErrorHandleSubscriber. That
 * subscriber sends stream errors to the injected RxErrorHandler. Every onNext checks the
 * response's success flag: on success it calls a view callback, otherwise it shows the server's
 * message. The injected fields are set after the constructor returns and are cleared again in
 * onDestroy.
 */
package com.meltetec.shoplnk.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.shoplnk.app.utils.RxUtils;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.contract.VideoPageContract;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.PageModel;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

@ActivityScope
public class VideoPagePresenter extends BasePresenter<VideoPageContract.Model, VideoPageContract.View> {
    /**
     * These four fields are filled by VideoPagePresenter_MembersInjector after construction. They
     * are still null inside the constructor, which only passes the model and view up.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public VideoPagePresenter(VideoPageContract.Model model, VideoPageContract.View rootView) {
        super(model, rootView);
    }

    /**
     * AboutActivity calls this as createPage("About", IConstants.PAGE_TYPE_ABOUT) when it has no
     * page id. The created PageModel then reaches its onPageCreateSuccess.
     */
    public void createPage(String title, int type) {
        mModel.createPage(Utils.getUid(), title, type)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<PageModel>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<PageModel> response) {
                        if (response.isSuccess()) {
                            // The data is passed on without a null check, so the view's callback
                            // must handle null itself.
                            mRootView.onPageCreateSuccess(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Fetches a page and its content items as one ComponentModel. The type is sent along with the
     * page id.
     */
    public void getPageInfo(int pid, int type) {
        mModel.getPageInfo(Utils.getUid(), pid, type)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ComponentModel>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ComponentModel> response) {
                        if (response.isSuccess()) {
                            mRootView.onPageInfoGetSuccess(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * cid is passed back to the view after a successful delete.
     */
    public void deleteVideo(int pid, int cid) {
        // Only the success flag and the message of the response are read. The view learns which
        // item went from the cid captured by this closure, not from the response.
        mModel.deleteVideo(Utils.getUid(), pid, cid)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            mRootView.onVideoDeleteSuccess(cid);
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * The body is built by the caller and sent unchanged; this method neither reads nor checks it.
     */
    public void orderVideo(int pid, RequestBody body) {
        mModel.orderVideo(Utils.getUid(), pid, body)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            // The payload is an empty string, so subscribers to the tag
                            // "site_changed" react to the tag alone. The event is posted before
                            // the view finishes.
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
        // The base cleanup runs first, then the injected references are dropped. Any call to these
        // methods after this point would build a subscriber with a null error handler.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
