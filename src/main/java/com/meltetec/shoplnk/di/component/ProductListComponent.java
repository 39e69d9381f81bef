/*
 * Dagger component that injects ProductListActivity from ProductListModule and objects exposed by
 * AppComponent, holding @ActivityScope bindings once per built component.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.ProductListModule;
import com.meltetec.shoplnk.mvp.contract.ProductListContract;
import com.meltetec.shoplnk.mvp.ui.activity.ProductListActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ProductListModule.class, dependencies = AppComponent.class)
public interface ProductListComponent {
    void inject(ProductListActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        ProductListComponent.Builder view(ProductListContract.View view);

        ProductListComponent.Builder appComponent(AppComponent appComponent);

        /**
         * The generated builder throws IllegalStateException here unless view and appComponent
         * were set.
         */
        ProductListComponent build();
    }
}
