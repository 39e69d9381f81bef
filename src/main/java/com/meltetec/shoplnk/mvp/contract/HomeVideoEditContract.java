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
        Observable<BaseResponse> deleteContent(String userId, String linkId, int contentId);

        Observable<BaseResponse> orderSubContent(String userId, String linkId, String sub, int pid, String from, RequestBody body);
        /**
         * from is a string, unlike the int contentId beside it.
         */
        Observable<BaseResponse> deleteVideo(String userId, String linkId, int contentId, String from);

        /**
         * imageType is boxed and may be null here.
         */
        Observable<BaseResponse<ComponentModel>> editVideoTab(String userId, String linkId, int contentId, String title, String image, Integer imageType, int type);

        /**
         * type is a primitive here, so passing a null Integer would throw on unboxing.
         */
        Observable<BaseResponse<ComponentModel>> editVideoContent(String userId, String linkId, int contentId, int state, String title, int type);
    }
    interface View extends IView {
        void onVideoCreateSuccess(ComponentModel element);
        /**
         * The deleted video's id comes back so the view can find its row.
         */
        void onVideoDeleteSuccess(int videoId);
    }
}
