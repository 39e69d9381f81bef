/*
 * Declares the calls a social-links component editor makes: create, update and delete the
 * component, delete one item in it, and fetch an upload token. Every Model call returns an RxJava
 * Observable. Every result except the token is addressed by uid, linkId and pageId.
 */
package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface SocialEditContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void onTokenGetSuccess(QiNiuModel qiNiu);

        /**
         * params is not an argument of createComponent, so the presenter supplies it beside the
         * created component.
         */
        void onComponentCreateSuccess(ComponentModel componentModel, RequestBody params);

        void onComponentUpdateSuccess();

        void onComponentDeleteSuccess();

        void onSocialDeleteSuccess(int socialId);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {



        Observable<BaseResponse> deleteComponent(String uid, String linkId, int pageId, int componentId);

        /**
         * The item data goes as a caller-built RequestBody, not as typed arguments.
         */
        Observable<BaseResponse> updateSocialComponent(String uid, String linkId, int pageId, int componentId, RequestBody params);

        /**
         * The removed item is named itemId here, and it comes back to the view as socialId.
         */
        Observable<BaseResponse> deleteSocialItem(String uid, String linkId, int pageId, int itemId);

        /**
         * type is an int and subtype a String here.
         */
        Observable<BaseResponse<ComponentModel>> createComponent(String uid, String linkId, int pageId, int type, String subtype);

        Observable<BaseResponse<QiNiuModel>> getQiNiuToken();
    }
}
