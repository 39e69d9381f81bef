package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;
import com.meltetec.shoplnk.mvp.model.entity.ProductsWrapper;

import io.reactivex.Observable;

import java.util.List;

public interface ProductSearchContract {

    interface View extends IView {
        void onLoadFailed(String message, int loadType);

        /**
         * Receives no hasMore flag. Paging depends on loadType alone.
         */
        void onLoadSuccess(List<ContentModel> products, int loadType);
    }

    interface Model extends IModel {
        /**
         * page is an int page number, and keyword is a String.
         */
        Observable<BaseResponse<ProductsWrapper>> searchProduct(String uid, String keyword, int page);

        /**
         * Has no matching view callback.
         */
        Observable<BaseResponse> deleteProduct(String uid, int productId);
    }
}
