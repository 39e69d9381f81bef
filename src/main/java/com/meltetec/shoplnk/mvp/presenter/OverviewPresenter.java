/*
 * Fetches analytics for a link: a totals-then-chart pair of requests, and three separate line
 * series over a number of days. getOverviewStatistics starts the chain. Only after a successful
 * totals reply does it call the private getOverviewChart with the same linkId and part, so the
 * chart is never requested on its own. Both steps of that chain report failure replies through
 * onOverviewStatisticsGetFailed, while the series methods use showMessage. Every request carries
 * the current user's id, and stream errors go to the injected RxErrorHandler.
 */
package com.meltetec.shoplnk.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.shoplnk.app.utils.RxUtils;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.contract.OverviewContract;
import com.meltetec.shoplnk.mvp.model.entity.AnlLineData;
import com.meltetec.shoplnk.mvp.model.entity.AnlOverviewResp;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.TotalModel;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class OverviewPresenter extends BasePresenter<OverviewContract.Model, OverviewContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public OverviewPresenter(OverviewContract.Model model, OverviewContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Reads the totals (under "total"), then the chart of the same part.
     */
    public void getOverviewStatistics(String linkId, int part) {
        mModel.getOverviewTotal(Utils.getUid(), linkId, part).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<Map<String, TotalModel>>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<Map<String, TotalModel>> response) {
                if (response.isSuccess()) {
                    // A null data map passes null to the view instead of throwing, and so does a
                    // missing "total" key.
                    mRootView.onOverviewTotalGetSuccess(response.getData() == null ? null : response.getData().get("total"));
                    // The chart request starts only after the totals have reached the view, so for
                    // one call the view gets the totals first. A failure reply on the totals means
                    // no chart request is made.
                    getOverviewChart(linkId, part);
                } else {
                    mRootView.onOverviewStatisticsGetFailed(response.getMsg());
                }
            }
        });
    }

    /**
     * Private and reached only from the totals success path. A failure here uses the same failed
     * callback as the totals, so the callback alone does not show which step failed.
     */
    private void getOverviewChart(String linkId, int part) {
        mModel.getOverviewChart(Utils.getUid(), linkId, part).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<AnlOverviewResp>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<AnlOverviewResp> response) {
                if (response.isSuccess()) {
                    mRootView.onOverviewChartGetSuccess(response.getData());
                } else {
                    mRootView.onOverviewStatisticsGetFailed(response.getMsg());
                }
            }
        });
    }

    /**
     * getUserOverview, getVisitOverview and getClickOverview share one pattern. linkId, part and
     * days go to the model unchanged, and the AnlLineData of a success reply goes to a
     * series-specific view callback without a null check.
     */
    public void getUserOverview(String linkId, int part, int days) {
        mModel.getUserOverview(Utils.getUid(), linkId, part, days).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<AnlLineData>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<AnlLineData> response) {
                if (response.isSuccess()) {
                    mRootView.onUserOverviewGetSuccess(response.getData());
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    public void getVisitOverview(String linkId, int part, int days) {
        // Same flow as getUserOverview, except that the data goes to onVisitOverviewGetSuccess.
        mModel.getVisitOverview(Utils.getUid(), linkId, part, days).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<AnlLineData>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<AnlLineData> response) {
                if (response.isSuccess()) {
                    mRootView.onVisitOverviewGetSuccess(response.getData());
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    public void getClickOverview(String linkId, int part, int days) {
        // Same flow again, except that the data goes to onClickOverviewGetSuccess.
        mModel.getClickOverview(Utils.getUid(), linkId, part, days).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<AnlLineData>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<AnlLineData> response) {
                if (response.isSuccess()) {
                    mRootView.onClickOverviewGetSuccess(response.getData());
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base cleanup runs first, then the injected references are cleared.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
