package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

public interface TextComponentEditContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        /**
         * One callback covers both create and update, since one Model call serves both.
         */
        void onComponentCreateOrUpdateSuccess();

        void onComponentDeleteSuccess();

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

        /**
         * subtype, title, subtitle, desc and align are all Strings, so the caller formats them.
         */
        Observable<BaseResponse> createOrUpdateTextComponent(String uid, String linkId, int pageId, int componentId,
                                                          int type, String subtype, String title, String subtitle, String desc,String align);

        /**
         * Deletion is addressed by linkId, pageId and componentId, like create or update.
         */
        Observable<BaseResponse> deleteComponent(String uid, String linkId, int pageId, int componentId);

    }
}
