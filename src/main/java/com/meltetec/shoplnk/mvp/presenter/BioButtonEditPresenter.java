/*
 * Backs a screen that edits button components. Its four request methods fetch an upload token,
 * create a component, update a button component and delete a button, each through one model
 * request. Successful data goes to a view callback, and a failed response shows the server
 * message. createComponent does not send the image or form content, but passes them back to the
 * view together with the new component. deleteButton notifies other listeners through the default
 * EventBus before closing the screen. Transport errors go to the injected RxErrorHandler.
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
import com.meltetec.shoplnk.mvp.contract.BioButtonEditContract;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@ActivityScope
public class BioButtonEditPresenter extends BasePresenter<BioButtonEditContract.Model, BioButtonEditContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public BioButtonEditPresenter(BioButtonEditContract.Model model, BioButtonEditContract.View rootView) {
        super(model, rootView);
    }

    public void getQiNiuToken() {
        // doOnSubscribe sits below subscribeOn, so showLoading runs on the thread that subscribes.
        // hideLoading is called only when the stream errors, through doOnError. The stream is
        // bound to the view's lifecycle through RxLifecycleUtils.
        mModel.getQiNiuToken().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnError(throwable -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<QiNiuModel>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseResponse<QiNiuModel> qiNiuModelBaseResponse) {
                        if (qiNiuModelBaseResponse.isSuccess()) {
                            mRootView.onTokenRetrieveSuccess(qiNiuModelBaseResponse.getData());
                        }else {
                            mRootView.showMessage(qiNiuModelBaseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * 更新按钮组件
     *
     * @param linkId      站点ID
     * @param pageId      页面ID
     * @param btnId       按钮ID
     * @param componentId 组件ID
     * @param type        组件类型
     * @param subtype     按钮子类型
     * @param title       按钮标题
     * @param link        按钮链接（URL等）
     * @param image       按钮图标
     * @param formContent 表单内容（JSON格式）
     */
    public void updateButtonComponent(String linkId, int pageId, int btnId, int componentId, int type, int subtype,
                                      String title, String link, String image, String formContent) {
        String uid = Utils.getUid();
        mModel.updateButtonComponent(uid, linkId, pageId, btnId, componentId, type, subtype, title, link, image, formContent)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Map<String, ContentModel>>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseResponse<Map<String, ContentModel>> mapBaseResponse) {
                        if (mapBaseResponse.isSuccess()) {
                            // Only the entry under "sub" reaches the view. If the returned map has
                            // no such key, Map.get yields null and the view receives null.
                            mRootView.onComponentUpdateSuccess(mapBaseResponse.getData().get("sub"));
                        } else {
                            mRootView.showMessage(mapBaseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * 创建组件
     *
     * @param linkId      站点ID
     * @param pageId      页面ID
     * @param type        组件类型
     * @param subtype     组件子类型
     * @param title       组件标题
     * @param image       按钮图标，创建成功后回传
     * @param formContent 表单内容，创建成功后回传
     */
    public void createComponent(String linkId, int pageId, int type, String subtype, String title, String image,
                                String formContent) {
        String uid = Utils.getUid();
        // Only uid, linkId, pageId, type, subtype and title go to the server. image and
        // formContent are captured by the callback and returned unchanged to
        // onComponentCreateSuccess together with the created ComponentModel. subtype is a String
        // here but an int in updateButtonComponent.
        mModel.createComponent(uid, linkId, pageId, type, subtype, title)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ComponentModel>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseResponse<ComponentModel> componentModelBaseResponse) {
                        if (componentModelBaseResponse.isSuccess()) {
                            mRootView.onComponentCreateSuccess(componentModelBaseResponse.getData(), image, formContent);
                        } else {
                            mRootView.showMessage(componentModelBaseResponse.getMsg());
                        }
                    }
                });

    }

    public void deleteButton(String linkId, int pageId, int btnId, int tabIndex) {
        mModel.deleteSubButton(Utils.getUid(), linkId, pageId, btnId).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse basicModelBaseResponse) {
                if (basicModelBaseResponse.isSuccess()) {
                    // The "site_changed" payload depends on pageId. With pageId 0 it is an empty
                    // string; otherwise it is the tab index as text, so pageId 5 with tabIndex 2
                    // posts "2". The deleted button id then goes out as a boxed Integer under
                    // "delete_button", and both posts happen before killMyself.
                    EventBus.getDefault().post(pageId == 0 ? "" : String.valueOf(tabIndex), "site_changed");
                    EventBus.getDefault().post(Integer.valueOf(btnId), "delete_button");
                    mRootView.killMyself();
                }else {
                    mRootView.showMessage(basicModelBaseResponse.getMsg());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the four injected fields after the base cleanup. No request should start
        // afterwards, since each one passes mErrorHandler to its subscriber.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
