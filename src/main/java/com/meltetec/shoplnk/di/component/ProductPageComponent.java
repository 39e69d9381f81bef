/*
 * Dagger component that injects ProductPageActivity, wiring ProductPageModule together with
 * AppComponent's exposed objects; @ActivityScope bindings are shared within one built component.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.ProductPageModule;
import com.meltetec.shoplnk.mvp.contract.ProductPageContract;
import com.meltetec.shoplnk.mvp.ui.activity.ProductPageActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ProductPageModule.class, dependencies = AppComponent.class)
public interface ProductPageComponent {
    void inject(ProductPageActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Makes the given view injectable as ProductPageContract.View for the module's providers.
         */
        @BindsInstance
        ProductPageComponent.Builder view(ProductPageContract.View view);

        ProductPageComponent.Builder appComponent(AppComponent appComponent);

        ProductPageComponent build();
    }
}
