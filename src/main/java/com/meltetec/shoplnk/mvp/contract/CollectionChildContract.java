package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.CollectionListWrapper;
import com.meltetec.shoplnk.mvp.model.entity.CollectionModel;

import io.reactivex.Observable;

import java.util.List;

public interface CollectionChildContract {
    interface View extends IView {
        /**
         * loadType comes with each page so the view can tell a refresh from a load-more.
         */
        void onCollectionListRetrieveSuccess(List<CollectionModel> collections, int loadType);

        /**
         * collectionId is the deleted collection's id, not its row in the view's list.
         */
        void onCollectionDeleteSuccess(int collectionId);
    }

    interface Model extends IModel {
        /**
         * Results are paged by page and pageSize.
         */
        Observable<BaseResponse<CollectionListWrapper>> getCollectionList(String userId, int page, int pageSize);

        Observable<BaseResponse> deleteCollection(String userId, int collId);
    }
}
