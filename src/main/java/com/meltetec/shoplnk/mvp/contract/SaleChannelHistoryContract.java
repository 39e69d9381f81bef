package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.SaleChannelModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface SaleChannelHistoryContract {

    interface View extends IView {
        /**
         * Receives a list, while getChannelList returns a map of lists keyed by string.
         */
        void onChannelListGetSuccess(List<SaleChannelModel> channels);

        /**
         * Receives the id of the deleted channel.
         */
        void onChannelDeleteSuccess(int channelId);
    }

    interface Model extends IModel {
        Observable<BaseResponse<Map<String, List<SaleChannelModel>>>> getChannelList(String uid);

        /**
         * Deletes by id alone, unlike deleteSaleChannel, which also takes channelId.
         */
        Observable<BaseResponse> deleteChannel(String uid, int id);
    }
}
