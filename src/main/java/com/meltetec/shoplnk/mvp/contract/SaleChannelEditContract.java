package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;
import com.meltetec.shoplnk.mvp.model.entity.SaleChannelModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface SaleChannelEditContract {

    interface View extends IView {

        /**
         * One callback covers every update, and isSort tells a reorder apart from other edits.
         */
        void onChannelUpdateSuccess(List<SaleChannelModel> channels, boolean isSort);

        void onTokenGetSuccess(QiNiuModel model);

        void onChannelDeleteSuccess(int channelId);
    }

    interface Model extends IModel {

        Observable<BaseResponse<QiNiuModel>> getQiNiuToken();

        /**
         * Returns the channels as a map of lists, while the view receives a single list.
         */
        Observable<BaseResponse<Map<String, List<SaleChannelModel>>>> updateSaleChannel(String uid, int id, RequestBody requestBody);

        /**
         * Deletes by id and channelId. onChannelDeleteSuccess receives the deleted channel's id.
         */
        Observable<BaseResponse> deleteSaleChannel(String uid, int id, int channelId);
    }
}
