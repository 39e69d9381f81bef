package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * Product content editing on the home page.
 */
public interface HomeProductEditContract {
    interface Model extends IModel {
        Observable<BaseResponse> deleteContent(String userId, String linkId, int contentId);

        Observable<BaseResponse> orderSubContent(String userId, String linkId, String sub, int pid, String from, RequestBody body);

        /**
         * from is a string, unlike the int contentId beside it.
         */
        Observable<BaseResponse> deleteProduct(String userId, String linkId, int contentId, String from);

        /**
         * imageType is boxed and may be null here.
         */
        Observable<BaseResponse<ComponentModel>> editProductTab(String userId, String linkId, int contentId, String title, String image, Integer imageType, int type);

        /**
         * type is a primitive here, so passing a null Integer would throw on unboxing.
         */
        Observable<BaseResponse<ComponentModel>> editProductContent(String userId, String linkId, int contentId, int state, String title, int type);
    }
    interface View extends IView {
        void onProductCreateSuccess(ComponentModel element);
        /**
         * The deleted product's id comes back so the view can find its row.
         */
        void onProductDeleteSuccess(int productId);
    }
}
