/*
 * Loads the signed-in user's labels and assigns one label to a product. getLabels takes the list
 * from the "labels" entry of the reply map. editProductLabel sends the product and label ids and
 * signals success with no data, so the view has to update its own selection. A failure in either
 * call shows the server message, and thrown errors go to mErrorHandler.
 */
package com.meltetec.shoplnk.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.shoplnk.app.utils.RxUtils;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.contract.SelectLabelContract;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.LabelModel;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class SelectLabelPresenter extends BasePresenter<SelectLabelContract.Model, SelectLabelContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public SelectLabelPresenter(SelectLabelContract.Model model, SelectLabelContract.View rootView) {
        super(model, rootView);
    }

    public void editProductLabel(int productId, int labelId) {
        // Takes one labelId per call. The view does not get the label back; it is only told that
        // the change succeeded.
        mModel.editProductLabel(Utils.getUid(), productId, labelId).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse response) {
                if (response.isSuccess()) {
                    mRootView.onProductLabelUpdateSuccess();
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    public void getLabels() {
        // All labels come in one reply with no paging. A missing "labels" key gives the view null.
        mModel.getLabels(Utils.getUid()).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<Map<String, List<LabelModel>>>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<Map<String, List<LabelModel>>> response) {
                if (response.isSuccess()) {
                    mRootView.onLabelListLoadSuccess(response.getData().get("labels"));
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Base cleanup first, then the injected objects are released so nothing here still points
        // at them.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
