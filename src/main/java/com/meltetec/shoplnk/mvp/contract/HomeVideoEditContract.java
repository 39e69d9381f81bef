package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * Video content editing on the home page.
 */
public interface HomeVideoEditContract {
    interface Model extends IModel {
        Observable<BaseResponse> deleteContent(String shopId, String linkId, int contentId);

        Observable<BaseResponse> orderSubContent(String filter, String linkId, String loadType, int position, String type, RequestBody morningGlowJSONBody);
        /**
         * videoId is a string, unlike the int contentId beside it.
         */
        Observable<BaseResponse> deleteVideo(String filter, String linkId, int contentId, String videoId);

        /**
         * tabId is boxed and may be null here.
         */
        Observable<BaseResponse<ComponentModel>> editVideoTab(String op, String linkId, int contentId, String title, String link, Integer tabId, int size);

        /**
         * tabId is a primitive here, so passing a null Integer would throw on unboxing.
         */
        Observable<BaseResponse<ComponentModel>> editVideoContent(String op, String linkId, int contentId, int position, String path, int tabId);
    }
    interface View extends IView {
        void onVideoCreateSuccess(ComponentModel element);
        /**
         * The deleted video's id comes back so the view can find its row.
         */
        void onVideoDeleteSuccess(int videoId);
    }
}
