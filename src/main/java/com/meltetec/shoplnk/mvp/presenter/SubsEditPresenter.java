/*
 * Creates, edits and deletes a site's subscribe block for the current user. Creating is a chain of
 * two requests: the model first creates the block with its type and title, and only on success
 * does editSubs store the texts under the id the server returned. On success, editSubs and
 * deleteContent both post "site_changed" on the default EventBus and then close the screen. On
 * failure, every method shows the server message and leaves the screen open.
 */
package com.meltetec.shoplnk.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.shoplnk.app.utils.RxUtils;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.contract.SubsEditContract;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@ActivityScope
public class SubsEditPresenter extends BasePresenter<SubsEditContract.Model, SubsEditContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public SubsEditPresenter(SubsEditContract.Model model, SubsEditContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Creates the subscribe block, then saves its texts on it.
     */
    public void createSubsContent(String linkId, int type, String title, String emailPlaceholder, String btnText, String thanksText, String namePlaceholder) {
        // Only the title and type go with the create request; the other texts wait for editSubs,
        // which needs the id this request returns.
        mModel.createSubsContent(Utils.getUid(), linkId, 0, title, type).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<ComponentModel>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<ComponentModel> response) {
                if (response.isSuccess()) {
                    // The new block's id comes from response.getData(). The screen closes and
                    // "site_changed" is posted only if the second request also succeeds. If it
                    // fails, the block exists without its texts and the message is shown.
                    editSubs(linkId, response.getData().id, title, emailPlaceholder, btnText, thanksText, namePlaceholder);
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    /**
     * Saves every text of an existing block named by componentId. It is called directly for edits
     * and by createSubsContent after a create.
     */
    public void editSubs(String linkId, int componentId, String title, String emailPlaceholder, String btnText, String thanksText, String namePlaceholder) {
        mModel.editSubs(Utils.getUid(), linkId, componentId, title, emailPlaceholder, btnText, thanksText, namePlaceholder).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse response) {
                if (response.isSuccess()) {
                    // Posted before killMyself, so listeners on "site_changed" hear of the change
                    // from the same success branch that closes the screen.
                    EventBus.getDefault().post("", "site_changed");
                    mRootView.killMyself();
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    /**
     * Removes the block by componentId. On success it posts "site_changed" and closes, as editSubs
     * does.
     */
    public void deleteContent(String linkId, int componentId) {
        mModel.deleteContent(Utils.getUid(), linkId, componentId).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse response) {
                if (response.isSuccess()) {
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
