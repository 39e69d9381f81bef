/*
 * Declares creating, updating and deleting a product collection and fetching a QiNiu upload token,
 * each an Observable of BaseResponse. Only creation and the token fetch return typed payloads, and
 * these match the two View callbacks.
 */
package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.CollectionModel;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface CollectionEditContract {
    interface View extends IView {
        void onQiNiuTokenGetSuccess(QiNiuModel qiNiuModel);

        void onCollectionCreateSuccess(CollectionModel collection);
    }

    interface Model extends IModel {

        @GET("app/qn/upt/sng/")
        Observable<BaseResponse<QiNiuModel>> getQiNiuToken();

        Observable<BaseResponse<CollectionModel>> createProductCollection(String userId, String collName, String collDesc, String icon);

        Observable<BaseResponse> updateProductCollection(String userId, int collId, String collName, String collDesc, String icon);

        Observable<BaseResponse> deleteCollection(String userId, int collId);
    }
}
