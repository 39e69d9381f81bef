/*
 * Backs a list of products tied to a collection or to a page component. Products load page by page
 * per collection and can be reordered inside a component. A product can be removed from either the
 * collection or the component, and the whole component can be deleted. Each removal callback
 * reports a list position, which lets the view drop that row.
 */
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

        void onLoadSuccess(List<ContentModel> products, int loadType);

        /**
         * Both remove callbacks receive the list position of the removed product.
         */
        void fromCollectionRemoveSuccess(int position);

        void fromComponentRemoveSuccess(int position);

        void onProductOrderSuccess();

        void onComponentDeleteSuccess();
    }

    interface Model extends IModel {
        Observable<BaseResponse<ProductsWrapper>> getProductList(String uid, int collectionId, int currentPage);

        /**
         * componentId is sent alongside the order body.
         */
        Observable<BaseResponse> orderProducts(String uid, String linkId, int pageId, int componentId, RequestBody body);

        /**
         * Takes the collection id before the product id.
         */
        Observable<BaseResponse> removeProductFromCollection(String uid, int collectionId, int productId);

        /**
         * Removal from a component is keyed by subId and takes no product id, unlike
         * removeProductFromCollection.
         */
        Observable<BaseResponse> removeProductFromComponent(String uid, String linkId, int pageId, int subId);

        Observable<BaseResponse> deleteComponent(String uid, String linkId, int pageId, int componentId);
    }
}
