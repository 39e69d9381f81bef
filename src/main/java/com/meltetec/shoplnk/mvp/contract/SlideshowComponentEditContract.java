/*
 * Declares what a slideshow editing screen exchanges with its presenter. The Model returns RxJava
 * Observables for getVimeoResp, createComponent, updateSlide, deleteSlide and getQiNiuToken. The
 * View has a success callback named after each of those calls. getVimeoResp yields a bare
 * VimeoModel, while the other four are wrapped in BaseResponse.
 */
package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;
import com.meltetec.shoplnk.mvp.model.entity.VimeoModel;

import io.reactivex.Observable;

import java.util.Map;

public interface SlideshowComponentEditContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void onQiNiuTokenGetSuccess(QiNiuModel qiNiu);

        void onComponentCreateSuccess(ComponentModel component);

        void onSlideUpdateSuccess(ContentModel content);

        void onVimeoRespGetSuccess(VimeoModel vimeo);

        /**
         * Takes no argument, unlike SlideshowListContract's onSlideDeleteSuccess, which gets the
         * slideId back.
         */
        void onSlideDeleteSuccess();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

        /**
         * Not wrapped in BaseResponse, so its result carries no server status envelope.
         */
        Observable<VimeoModel> getVimeoResp(String videoUrl);

        /**
         * subtype and title go into the same create call for home or page.
         */
        Observable<BaseResponse<ComponentModel>> createComponent(String uid, String linkId, int pageId, int type,
                                                                 String subtype, String title);

        /**
         * The reply is a map from String keys to ContentModel, but onSlideUpdateSuccess takes a
         * single ContentModel, so that value has to be picked out of the map.
         */
        Observable<BaseResponse<Map<String, ContentModel>>> updateSlide(String uid, String linkId, int pageId, int slideId,
                                                                        int componentId, int type, String image, String link, String source);

        /**
         * Unlike SlideshowListContract.deleteSlide, this one takes no pageId.
         */
        Observable<BaseResponse> deleteSlide(String uid, String linkId, int slideId);

        Observable<BaseResponse<QiNiuModel>> getQiNiuToken();
    }
}
