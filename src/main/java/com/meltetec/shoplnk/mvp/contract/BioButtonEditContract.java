package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;

import io.reactivex.Observable;

import java.util.Map;

public interface BioButtonEditContract {
    interface View extends IView {

        void onComponentCreateSuccess(ComponentModel componentModel, String title, String url);

        void onComponentUpdateSuccess(ContentModel contentModel);

        void onTokenRetrieveSuccess(QiNiuModel token);
    }

    interface Model extends IModel {

        /**
         * pageId is a String in this contract, whereas getPageInfo elsewhere takes an int, so
         * convert it when passing values between them.
         */
        Observable<BaseResponse<ComponentModel>> createComponent(String userId, String pageId, int type, int parentId, String title, String extra);

        /**
         * The reply is a map of ContentModel by string key, but onComponentUpdateSuccess takes a
         * single ContentModel, so one entry must be picked out.
         */
        Observable<BaseResponse<Map<String, ContentModel>>> updateButtonComponent(String userId, String pageId, int type, int status, int buttonId, int componentId, int position, String title, String url, String subtitle, String thumbnail);

        Observable<BaseResponse<QiNiuModel>> getQiNiuToken();

        /**
         * There is no matching View callback for this call.
         */
        Observable<BaseResponse> deleteSubButton(String userId, String pageId, int type, int subButtonId);
    }
}
