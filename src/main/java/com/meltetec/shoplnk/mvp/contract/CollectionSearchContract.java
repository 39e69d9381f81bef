/*
 * Declares keyword search over collections, paged by page, and deletion by collection id, each an
 * Observable of BaseResponse. Results reach the View with a loadType, and failures come back as a
 * message string.
 */
package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.CollectionListWrapper;
import com.meltetec.shoplnk.mvp.model.entity.CollectionModel;

import io.reactivex.Observable;

import java.util.List;

public interface CollectionSearchContract {
    interface View extends IView {
        void onCollectionListRetrieveSuccess(List<CollectionModel> collections, int loadType);

        void onCollectionDeleteSuccess(int collectionId);

        /**
         * Unlike the list callback, this failure callback carries no loadType.
         */
        void onRequestFailed(String msg);
    }

    interface Model extends IModel {
        Observable<BaseResponse<CollectionListWrapper>> searchCollections(String userId, String keyword, int page);

        Observable<BaseResponse> deleteCollection(String userId, int collId);
    }
}
