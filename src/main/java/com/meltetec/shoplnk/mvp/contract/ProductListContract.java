package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;
import com.meltetec.shoplnk.mvp.model.entity.ProductsWrapper;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface ProductListContract {

    interface View extends IView {
        void onLoadFailed(String message);

        /**
         * There is no hasMore flag here, unlike ProductLibraryContract.
         */
        void onLoadSuccess(List<ContentModel> products, int currentPage);

        /**
         * Both remove callbacks receive the id of the removed product.
         */
        void fromCollectionRemoveSuccess(int productId);

        void fromComponentRemoveSuccess(int productId);

        void onProductOrderSuccess();

        void onComponentDeleteSuccess();
    }

    interface Model extends IModel {
        Observable<BaseResponse<ProductsWrapper>> getProductList(String token, int collectionId, int currentPage);

        /**
         * productsSize is sent alongside the order body.
         */
        Observable<BaseResponse> orderProducts(String token, String pageId, int componentId, int productsSize, RequestBody body);

        /**
         * Takes the product id before the collection id.
         */
        Observable<BaseResponse> removeProductFromCollection(String s, int productId, int collectionId);

        /**
         * This has the same parameters as deleteComponent below.
         */
        Observable<BaseResponse> removeProductFromComponent(String token, String pageId, int componentId, int productId);

        Observable<BaseResponse> deleteComponent(String token, String pageId, int componentId, int productId);
    }
}
