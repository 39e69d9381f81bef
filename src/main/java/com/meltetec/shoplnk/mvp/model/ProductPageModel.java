/*
 * Creates product pages and reads, deletes from and reorders a single page through CommonService,
 * always addressing the page by pageId with no home route. Each method fetches the Retrofit
 * service from the repository manager on every call and returns the request as an Observable for
 * the caller to subscribe to. Gson and Application are set after construction and cleared in
 * onDestroy.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.ProductPageContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.PageModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class ProductPageModel extends BaseModel implements ProductPageContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ProductPageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<PageModel>> createPage(String uid, String title, int pageType) {
        // Returns the created page as a PageModel; title and pageType are forwarded unchecked, so
        // an empty title reaches the service as given.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).createPage(uid, title, pageType);
    }

    /**
     * pageId and pageType are both ints next to each other, so a swap would not be caught by the
     * compiler.
     */
    @Override
    public Observable<BaseResponse<ComponentModel>> getPageInfo(String uid, int pageId, int pageType) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getPageInfo(uid, pageId, pageType);
    }

    @Override
    public Observable<BaseResponse> deleteProduct(String uid, int pageId, int productId) {
        // Goes to deletePageProduct, where only pageId and productId name the item, with no
        // component id.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).deletePageProduct(uid, pageId, productId);
    }

    @Override
    public Observable<BaseResponse> orderProduct(String uid, int pageId, RequestBody requestBody) {
        // The caller's RequestBody is forwarded unchanged to orderPageProduct.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).orderPageProduct(uid, pageId, requestBody);
    }

    @Override
    public void onDestroy() {
        // The base class's onDestroy runs before the injected references are dropped, leaving both
        // fields null afterwards.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
