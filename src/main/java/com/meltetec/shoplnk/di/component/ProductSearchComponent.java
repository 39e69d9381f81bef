/*
 * Dagger component that injects ProductSearchActivity using ProductSearchModule and the objects
 * AppComponent exposes, caching @ActivityScope bindings per built component.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.ProductSearchModule;
import com.meltetec.shoplnk.mvp.contract.ProductSearchContract;
import com.meltetec.shoplnk.mvp.ui.activity.ProductSearchActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ProductSearchModule.class, dependencies = AppComponent.class)
public interface ProductSearchComponent {
    void inject(ProductSearchActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        ProductSearchComponent.Builder view(ProductSearchContract.View view);

        /**
         * Mandatory: the app-wide objects this graph uses come from AppComponent's provision
         * methods, so build() fails without it.
         */
        ProductSearchComponent.Builder appComponent(AppComponent appComponent);

        ProductSearchComponent build();
    }
}
