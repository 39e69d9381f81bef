/*
 * Declares a paged list of submitted forms. The model fetches pages of forms and marks a message
 * read. The view receives each page with a total, or a message and a code.
 */
package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.FormBean;
import com.meltetec.shoplnk.mvp.model.entity.FormsWrapper;

import io.reactivex.Observable;

import java.util.List;

public interface SubscribeContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void onLoadSuccess(List<FormBean> forms, int total);

        /**
         * Carries a code beside the message, unlike the statistics screens' onLoadFailed.
         */
        void onLoadFailed(String msg, int code);

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

        /**
         * Pages are chosen by pageIndex alone, with no pageSize, and op is a String.
         */
        Observable<BaseResponse<FormsWrapper>> getSubsList(String userId, String linkId, String op, int pageIndex);

        /**
         * Needs only userId and msgId, without a linkId.
         */
        Observable<BaseResponse> markMsgAsRead(String userId, int msgId);

    }
}
