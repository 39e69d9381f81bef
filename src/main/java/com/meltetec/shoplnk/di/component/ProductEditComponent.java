/*
 * Dagger component that injects ProductEditActivity, drawing on ProductEditModule and objects
 * exposed by AppComponent; @ActivityScope bindings are cached per built component.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.ProductEditModule;
import com.meltetec.shoplnk.mvp.contract.ProductEditContract;
import com.meltetec.shoplnk.mvp.ui.activity.ProductEditActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ProductEditModule.class, dependencies = AppComponent.class)
public interface ProductEditComponent {
    void inject(ProductEditActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        ProductEditComponent.Builder view(ProductEditContract.View view);

        /**
         * AppComponent is a declared dependency, so it must be passed here or build() fails.
         */
        ProductEditComponent.Builder appComponent(AppComponent appComponent);

        ProductEditComponent build();
    }
}
