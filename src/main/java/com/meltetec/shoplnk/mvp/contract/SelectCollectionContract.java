/*
 * Lets a user pick collections, either to add them to a page or to set which collections a product
 * belongs to. Collections load by page and size. Adding them to a page returns a map of component
 * lists, while onCollectionAddSuccess takes a plain ComponentModel list.
 */
package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.CollectionListWrapper;
import com.meltetec.shoplnk.mvp.model.entity.CollectionModel;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface SelectCollectionContract {

    interface View extends IView {
        /**
         * loadType comes back with the collections for paging.
         */
        void onCollectionListRetrieveSuccess(List<CollectionModel> collections, int loadType);

        void onUpdateSuccess(List<CollectionModel> collections);

        void onCollectionAddSuccess(List<ComponentModel> components);
    }

    interface Model extends IModel {
        Observable<BaseResponse<Map<String, List<ComponentModel>>>> addCollectionsForPage(String uid, int pageId, RequestBody body);

        Observable<BaseResponse<CollectionListWrapper>> getCollectionList(String uid, int page, int size);

        /**
         * The product's collections go in an OkHttp RequestBody. The response carries no data,
         * even though onUpdateSuccess takes a collection list.
         */
        Observable<BaseResponse> updateCollectionOfProduct(String uid, int productId, RequestBody requestBody);
    }
}
