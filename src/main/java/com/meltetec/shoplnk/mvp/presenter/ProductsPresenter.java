/*
 * Holds the injected framework services for the products tab and releases them when the presenter
 * is destroyed.
 */
package com.meltetec.shoplnk.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.shoplnk.mvp.contract.ProductsContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The products tab makes no backend calls of its own.
 */
@FragmentScope
public class ProductsPresenter extends BasePresenter<ProductsContract.Model, ProductsContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    /**
     * The model and view come from the fragment-scoped graph, and BasePresenter keeps them as
     * mModel and mRootView.
     */
    @Inject
    public ProductsPresenter(ProductsContract.Model model, ProductsContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Runs the base teardown first, then clears the injected references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
