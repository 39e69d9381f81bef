/*
 * Supports a product list that pages through products filtered by state and collection, and that
 * can also list the user's collections. Both load callbacks get the current page back.
 * onLoadSuccess also gets hasMore, so the view can tell whether another page exists, and
 * onLoadFailed gets the page that failed.
 */
package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.CollectionListWrapper;
import com.meltetec.shoplnk.mvp.model.entity.CollectionModel;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;
import com.meltetec.shoplnk.mvp.model.entity.ProductsWrapper;

import io.reactivex.Observable;

import java.util.List;

public interface ProductChildContract {

    interface View extends IView {
        void onLoadFailed(String message, int currentPage);

        void onLoadSuccess(List<ContentModel> products, int currentPage, boolean hasMore);

        void onProductSortSuccess(List<ContentModel> products);

        void onCollectionListRetrieveSuccess(List<CollectionModel> collectionModels);
    }

    interface Model extends IModel {
        /**
         * state, collectionId and page are all ints, and page selects the slice.
         */
        Observable<BaseResponse<ProductsWrapper>> getProductList(String uid, int state, int collectionId, int page);

        /**
         * Takes only uid and no page number, unlike getProductList.
         */
        Observable<BaseResponse<CollectionListWrapper>> getCollectionList(String uid);
    }
}
