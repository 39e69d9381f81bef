/*
 * Handles a product page in four ways: reading its contents by pageId and pageType, creating a
 * page from a title, reordering its products through an OkHttp RequestBody, and deleting one
 * product from it. Reads return a ComponentModel and creation returns a PageModel, and each type
 * has a matching View callback.
 */
package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.PageModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface ProductPageContract {

    interface View extends IView {
        void onPageInfoGetSuccess(ComponentModel componentModel);

        void onPageCreateSuccess(PageModel pageModel);

        /**
         * Receives the id of the deleted product.
         */
        void onProductDeleteSuccess(int productId);
    }

    interface Model extends IModel {

        Observable<BaseResponse<ComponentModel>> getPageInfo(String uid, int pageId, int pageType);

        /**
         * The page is created from a title and an int pageType.
         */
        Observable<BaseResponse<PageModel>> createPage(String uid, String title, int pageType);

        /**
         * The order body is built by the caller, and the response carries no data.
         */
        Observable<BaseResponse> orderProduct(String uid, int pageId, RequestBody body);

        /**
         * pageId comes before productsId.
         */
        Observable<BaseResponse> deleteProduct(String uid, int pageId, int productsId);
    }
}
