/*
 * Lists the signed-in user's sales channels and deletes them one at a time. getChannelList takes
 * the list from the "channels" entry of the reply map. deleteChannel reports back the id it was
 * given, so the view can drop that entry. Both show the server message when the reply is not a
 * success, and thrown errors go to mErrorHandler.
 */
package com.meltetec.shoplnk.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.shoplnk.app.utils.RxUtils;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.contract.SaleChannelHistoryContract;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.SaleChannelModel;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class SaleChannelHistoryPresenter extends BasePresenter<SaleChannelHistoryContract.Model, SaleChannelHistoryContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public SaleChannelHistoryPresenter(SaleChannelHistoryContract.Model model, SaleChannelHistoryContract.View rootView) {
        super(model, rootView);
    }

    public void deleteChannel(int channelId) {
        // Only the uid and channelId are sent, with no product id. The view gets the same
        // channelId back on success.
        mModel.deleteChannel(Utils.getUid(), channelId).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse response) {
                if (response.isSuccess()) {
                    mRootView.onChannelDeleteSuccess(channelId);
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    public void getChannelList() {
        // The whole list is asked for at once, with no page or limit arguments. If the reply map
        // has no "channels" key, Map.get hands the view null.
        mModel.getChannelList(Utils.getUid()).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<Map<String, List<SaleChannelModel>>>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<Map<String, List<SaleChannelModel>>> response) {
                if (response.isSuccess()) {
                    mRootView.onChannelListGetSuccess(response.getData().get("channels"));
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Dropping the injected objects after super.onDestroy leaves this presenter holding none
        // of them.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
