package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;
import com.meltetec.shoplnk.mvp.model.entity.ProductsWrapper;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface ProductLibraryContract {

    interface View extends IView {
        void onLoadFailed(String message, int loadType);

        /**
         * isSearch tells the view whether the list came from a search.
         */
        void onLoadSuccess(List<ContentModel> products, int loadType, boolean isSearch);

        void onComponentCreateSuccess(ComponentModel component);

        void onComponentUpdateSuccess();

        void onCollectionAddProductSuccess();
    }

    interface Model extends IModel {
        /**
         * Has no keyword parameter, unlike searchProduct.
         */
        Observable<BaseResponse<ProductsWrapper>> getProductList(String uid, int page);

        /**
         * keyword is a String here; getProductList takes only the page.
         */
        Observable<BaseResponse<ProductsWrapper>> searchProduct(String uid, String keyword, int page);

        /**
         * Takes both uid and linkId; subtype and title are Strings.
         */
        Observable<BaseResponse<ComponentModel>> createComponent(String uid, String linkId, int pageId, int type, String subtype, String title);

        /**
         * The products for a collection are sent as a prebuilt RequestBody.
         */
        Observable<BaseResponse> addProductsForCollection(String uid, int collectionId, RequestBody body);

        /**
         * The multi-product update sends a body. updateProductComponent sends subId and productId
         * instead.
         */
        Observable<BaseResponse> updateProductsComponent(String uid, String linkId, int pageId, int componentId, RequestBody body);

        /**
         * linkId is a String, while pageId, subId, componentId and productId are ints.
         */
        Observable<BaseResponse> updateProductComponent(String uid, String linkId, int pageId, int subId, int componentId, int productId);
    }
}
