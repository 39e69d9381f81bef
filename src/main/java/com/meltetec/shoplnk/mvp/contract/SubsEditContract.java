/*
 * Declares a subscription form editor's model. It creates the form's content, edits its texts and
 * deletes it. Each call is keyed by userId and linkId.
 */
package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;

import io.reactivex.Observable;

public interface SubsEditContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

        /**
         * title comes before type here, and id is sent with them.
         */
        Observable<BaseResponse<ComponentModel>> createSubsContent(String userId, String linkId, int id, String title, int type);

        /**
         * After componentId come five adjacent Strings, so the callers must keep this exact order.
         */
        Observable<BaseResponse> editSubs(String userId, String linkId, int componentId, String subsTitle, String emailPlaceholder,
                                    String buttonText, String thanksText, String namePlaceholder);

        /**
         * Needs no pageId, only the userId, linkId and componentId.
         */
        Observable<BaseResponse> deleteContent(String userId, String linkId, int componentId);
    }
}
