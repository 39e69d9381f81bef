/*
 * Covers loading, adding, updating and deleting one product. Only getProductDetail has a View
 * callback. Add and update send the product as an OkHttp RequestBody and return a ContentModel
 * wrapped in a BaseResponse, while delete returns an untyped BaseResponse.
 */
package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;
import com.meltetec.shoplnk.mvp.model.entity.ProductDetailModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface ProductEditContract {

    interface View extends IView {
        void onProductDetailGetSuccess(ProductDetailModel model);
    }

    interface Model extends IModel {

        Observable<BaseResponse<ProductDetailModel>> getProductDetail(String uid, int id);

        Observable<BaseResponse> deleteProduct(String uid, int id);

        Observable<BaseResponse<ContentModel>> updateProduct(String uid, int id, RequestBody body);

        Observable<BaseResponse<ContentModel>> addProduct(String uid, RequestBody body);
    }
}
