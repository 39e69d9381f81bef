/*
 * Declares a video component editor. It reads Vimeo and TikTok responses for a URL, creates,
 * updates or deletes the component, and fetches an upload token. The View has a success callback
 * named after each Model call. The two video lookups return bare models rather than BaseResponse.
 */
package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;
import com.meltetec.shoplnk.mvp.model.entity.TiktokResp;
import com.meltetec.shoplnk.mvp.model.entity.VimeoModel;

import io.reactivex.Observable;

public interface VideoEditContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void onTokenGetSuccess(QiNiuModel qiNiu);

        void onTiktokRespGetSuccess(TiktokResp tiktok);

        void onVimeoRespGetSuccess(VimeoModel vimeo);

        /**
         * One callback serves both creation and update, matching the single
         * createOrUpdateVideoComponent call.
         */
        void onComponentCreateOrUpdateSuccess();

        void onComponentDeleteSuccess();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

        /**
         * Returns a bare VimeoModel, not a BaseResponse, so there is no server status envelope.
         */
        Observable<VimeoModel> getVimeoResp(String url);

        /**
         * Returns a bare TiktokResp, not a BaseResponse, so there is no server status envelope.
         */
        Observable<TiktokResp> getTiktokResp(String url);

        /**
         * Fourteen positional arguments, many of them adjacent Strings, so the order must match
         * this declaration exactly.
         */
        Observable<BaseResponse> createOrUpdateVideoComponent(String uid, String linkId, int pageId, int componentId, int pid,
                                                              int type, String subtype, String title, String desc, String image,
                                                              String link, String platform, String source, String align);

        /**
         * Deletion is addressed by linkId, pageId and componentId, like create or update.
         */
        Observable<BaseResponse> deleteComponent(String uid, String linkId, int pageId, int componentId);

        /**
         * Takes no uid, unlike the component calls above.
         */
        Observable<BaseResponse<QiNiuModel>> getQiNiuToken();
    }
}
