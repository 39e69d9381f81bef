/*
 * Dagger component that injects ProductDetailActivity from ProductDetailModule and the objects
 * AppComponent exposes, with @ActivityScope bindings living once per built component.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.ProductDetailModule;
import com.meltetec.shoplnk.mvp.contract.ProductDetailContract;
import com.meltetec.shoplnk.mvp.ui.activity.ProductDetailActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ProductDetailModule.class, dependencies = AppComponent.class)
public interface ProductDetailComponent {
    void inject(ProductDetailActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Puts the given view into the graph as ProductDetailContract.View so the module can
         * depend on it.
         */
        @BindsInstance
        ProductDetailComponent.Builder view(ProductDetailContract.View view);

        ProductDetailComponent.Builder appComponent(AppComponent appComponent);

        ProductDetailComponent build();
    }
}
