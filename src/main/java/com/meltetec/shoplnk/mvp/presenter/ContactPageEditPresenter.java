/*
 * Drives a contact-page editor: it creates a page, loads its component, gets an upload token and
 * saves the contact form fields. Each page call sends the user id from Utils, and each call
 * reports either success or the server's message to the view. Errors that never become a reply go
 * to the injected RxErrorHandler. getQiNiuToken builds its own scheduler chain so that loading
 * lasts past the token call and through the upload the view does next. A successful save posts
 * "site_changed" on EventBus and closes the screen.
 */
package com.meltetec.shoplnk.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.meltetec.shoplnk.app.utils.RxUtils;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.contract.ContactPageEditContract;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.PageModel;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@ActivityScope
public class ContactPageEditPresenter extends BasePresenter<ContactPageEditContract.Model, ContactPageEditContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public ContactPageEditPresenter(ContactPageEditContract.Model model, ContactPageEditContract.View rootView) {
        super(model, rootView);
    }

    /**
     * title and type go out as given, and the PageModel from the reply is handed to
     * onPageCreateSuccess unchanged.
     */
    public void createPage(String title, int type) {
        mModel.createPage(Utils.getUid(), title, type).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<PageModel>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<PageModel> response) {
                if (response.isSuccess()) {
                    mRootView.onPageCreateSuccess(response.getData());
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    /**
     * The page is found by user id, pageId and type together, and the reply's ComponentModel goes
     * to the view as is.
     */
    public void getPageInfo(int pageId, int type) {
        mModel.getPageInfo(Utils.getUid(), pageId, type).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<ComponentModel>>(mErrorHandler) {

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
     * Loading is shown on subscribe and stays up after a token arrives, through the upload that
     * follows; an error or a failed response hides it here.
     */
    public void getQiNiuToken() {
        // subscribeOn moves the request to the io scheduler, but RxJava passes the subscription
        // downstream on the calling thread, so showLoading runs where this method was called,
        // before the request starts. observeOn comes before doOnError, so hideLoading and onNext
        // both run on the main thread. bindToLifecycle sits last so that the view's lifecycle can
        // end the stream. An error first hides loading and then reaches mErrorHandler.
        mModel.getQiNiuToken().subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<QiNiuModel>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseResponse<QiNiuModel> response) {
                        if (response.isSuccess()) {
                            mRootView.onTokenGetSuccess(response.getData());
                        } else {
                            // Without a token there is nothing to upload, so loading must end on
                            // this branch before the message is shown.
                            mRootView.hideLoading();
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * All sixteen values pass through unchanged after the user id, and no checks happen here, so
     * empty or null texts reach the model exactly as the view gave them.
     */
    public void updateContactPage(int pageId, int componentId, String title, String address, String name, String namePlaceholder, String email, String emailPlaceholder, String subject, String subjectPlaceholder, String message, String messagePlaceholder, String submitText, String thanksText, String image, int state) {
        mModel.updatePageContact(Utils.getUid(), pageId, componentId, title, address, name, namePlaceholder, email, emailPlaceholder, subject, subjectPlaceholder, message, messagePlaceholder, submitText, thanksText, image, state).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse response) {
                if (response.isSuccess()) {
                    // The post comes before killMyself, while the screen still exists, so
                    // listeners for the tag "site_changed" hear of the saved page.
                    EventBus.getDefault().post("", "site_changed");
                    mRootView.killMyself();
                } else {
                    // On a failed reply the screen is not closed, so the user can try saving
                    // again.
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // The base class tears down first; after that the four injected references are null, so no
        // new request may start.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
