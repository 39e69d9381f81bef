/*
 * Sends a notification switch change for the current user. On a success reply it writes the push
 * value returned by the server into the user record cached in MMKV under "user". A failure reply
 * shows its message on the view, and stream errors go to the injected RxErrorHandler. Apart from
 * the injected helpers, which onDestroy clears, the presenter keeps no state.
 */
package com.meltetec.shoplnk.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.shoplnk.app.utils.RxUtils;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.contract.NotificationSettingsContract;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.UserModel;
import com.tencent.mmkv.MMKV;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class NotificationSettingsPresenter extends BasePresenter<NotificationSettingsContract.Model, NotificationSettingsContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public NotificationSettingsPresenter(NotificationSettingsContract.Model model, NotificationSettingsContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The view declares no callback: the returned "push" bits go into the cached user, from which
     * the screen reads the switches when it opens.
     */
    public void switchNotification(int onoff, int submit) {
        // onoff and submit go to the model unchanged, together with the current user's id.
        mModel.switchNotification(Utils.getUid(), onoff, submit).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<Map<String, Integer>>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<Map<String, Integer>> response) {
                if (response.isSuccess()) {
                    // A null data map or a missing "push" key gives null, and the cache is then
                    // left as it was.
                    Integer push = response.getData() == null ? null : response.getData().get("push");
                    // The cached user is decoded, changed in one field and encoded back under the
                    // same key, so its other fields stay as stored. If nothing is cached yet, no
                    // record is created.
                    UserModel user = MMKV.defaultMMKV().decodeParcelable("user", UserModel.class);
                    if (push != null && user != null) {
                        user.push = push;
                        MMKV.defaultMMKV().encode("user", user);
                    }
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
