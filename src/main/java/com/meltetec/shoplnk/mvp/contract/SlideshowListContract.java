package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface SlideshowListContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        /**
         * Only the slide id comes back; the view removes the matching row itself.
         */
        void onSlideDeleteSuccess(int slideId);

        void onSlideOrderSuccess();

        void onComponentDeleteSuccess();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

        Observable<BaseResponse> deleteComponent(String uid, String linkId, int pageId, int componentId);

        /**
         * Needs both pageId and slideId, unlike the edit screen's deleteSlide.
         */
        Observable<BaseResponse> deleteSlide(String uid, String linkId, int pageId, int slideId);

        /**
         * The new order is a caller-built RequestBody, scoped by both pageId and componentId.
         */
        Observable<BaseResponse> orderSlides(String uid, String linkId, int pageId, int componentId, RequestBody params);
    }
}
