/*
 * Dagger component that injects ProductImageActivity using ProductImageModule plus AppComponent's
 * exposed objects, keeping each @ActivityScope binding once per built component.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.ProductImageModule;
import com.meltetec.shoplnk.mvp.contract.ProductImageContract;
import com.meltetec.shoplnk.mvp.ui.activity.ProductImageActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ProductImageModule.class, dependencies = AppComponent.class)
public interface ProductImageComponent {
    void inject(ProductImageActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        ProductImageComponent.Builder view(ProductImageContract.View view);

        ProductImageComponent.Builder appComponent(AppComponent appComponent);

        ProductImageComponent build();
    }
}
