/*
 * Dagger component that injects ProductLibraryActivity, combining ProductLibraryModule with the
 * objects AppComponent exposes; @ActivityScope bindings live once per built component.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.ProductLibraryModule;
import com.meltetec.shoplnk.mvp.contract.ProductLibraryContract;
import com.meltetec.shoplnk.mvp.ui.activity.ProductLibraryActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ProductLibraryModule.class, dependencies = AppComponent.class)
public interface ProductLibraryComponent {
    void inject(ProductLibraryActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the passed view as ProductLibraryContract.View so the module and any injected
         * class can request it.
         */
        @BindsInstance
        ProductLibraryComponent.Builder view(ProductLibraryContract.View view);

        ProductLibraryComponent.Builder appComponent(AppComponent appComponent);

        ProductLibraryComponent build();
    }
}
