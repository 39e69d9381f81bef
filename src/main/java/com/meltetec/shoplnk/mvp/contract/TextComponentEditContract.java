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
         * Styling values (align, size, color, bgColor) are all Strings, so the caller formats
         * them.
         */
        Observable<BaseResponse> createOrUpdateTextComponent(String account, String url, int pageId, int componentId,
                                                          int type, String text, String align, String size, String color,String bgColor);

        /**
         * Deletion is addressed by shopId, while create or update uses url.
         */
        Observable<BaseResponse> deleteComponent(String account, String shopId, int pageId, int componentId);

    }
}
