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
        void onLoadFailed(String message, int currentPage);

        /**
         * hasMore tells the view whether more pages follow.
         */
        void onLoadSuccess(List<ContentModel> products, int currentPage, boolean hasMore);

        void onComponentCreateSuccess(ComponentModel component);

        void onComponentUpdateSuccess();

        void onCollectionAddProductSuccess();
    }

    interface Model extends IModel {
        /**
         * Has no page parameter, unlike searchProduct.
         */
        Observable<BaseResponse<ProductsWrapper>> getProductList(String token, int type);

        /**
         * type is a String here, but an int in getProductList.
         */
        Observable<BaseResponse<ProductsWrapper>> searchProduct(String token, String type, int page);

        /**
         * Takes both token and accessToken. List is a String parameter.
         */
        Observable<BaseResponse<ComponentModel>> createComponent(String token, String accessToken, int productId, int modelID, String cardTitle, String List);

        /**
         * The products for a collection are sent as a prebuilt RequestBody.
         */
        Observable<BaseResponse> addProductsForCollection(String token, int pageId, RequestBody body);

        /**
         * The multi-product update sends a body. updateProductComponent sends type and position
         * instead.
         */
        Observable<BaseResponse> updateProductsComponent(String token, String pageId, int componentId, int productId, RequestBody body);

        /**
         * pageId is a String, while componentId, productId, type and position are ints.
         */
        Observable<BaseResponse> updateProductComponent(String token, String pageId, int componentId, int productId, int type, int position);
    }
}
