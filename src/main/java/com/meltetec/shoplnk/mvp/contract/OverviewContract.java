package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.AnlLineData;
import com.meltetec.shoplnk.mvp.model.entity.AnlOverviewResp;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.TotalModel;

import io.reactivex.Observable;

import java.util.Map;

/**
 * View and Model pair for the overview statistics screen. Every Model call takes the same start
 * date, end date and timezone arguments.
 */
public interface OverviewContract {

    /**
     * There is one success callback for each Model call, but all five requests share a single
     * failure callback.
     */
    interface View extends IView {
        /**
         *
         * 获取数据总计成功
         * @param model
         */
        void onOverviewTotalGetSuccess(TotalModel model);

        /**
         * 获取数据趋势图成功
         * @param resp
         */
        void onOverviewChartGetSuccess(AnlOverviewResp resp);

        /**
         * 获取访问概览数据成功
         * @param data
         */
        void onVisitOverviewGetSuccess(AnlLineData data);

        /**
         * 获取访客概览数据成功
         * @param data
         */
        void onUserOverviewGetSuccess(AnlLineData data);

        /**
         * 获取点击概览数据成功
         * @param data
         */
        void onClickOverviewGetSuccess(AnlLineData data);

        /**
         * This is the shared failure path for all overview requests, so the message alone must say
         * which request failed.
         */
        void onOverviewStatisticsGetFailed(String message);
    }

    interface Model extends IModel {

        /**
         * Totals arrive as a map of TotalModel keyed by string. The view success callback takes a
         * single TotalModel, so the caller picks one entry.
         */
        Observable<BaseResponse<Map<String, TotalModel>>> getOverviewTotal(String uid, String linkId, int part);

        Observable<BaseResponse<AnlOverviewResp>> getOverviewChart(String uid, String linkId, int part);

        /**
         * The visit, user and click calls share this signature. Only the endpoint differs, and days
         * is passed through as an int.
         */
        Observable<BaseResponse<AnlLineData>> getVisitOverview(String uid, String linkId, int part, int days);

        Observable<BaseResponse<AnlLineData>> getUserOverview(String uid, String linkId, int part, int days);

        Observable<BaseResponse<AnlLineData>> getClickOverview(String uid, String linkId, int part, int days);
    }
}
