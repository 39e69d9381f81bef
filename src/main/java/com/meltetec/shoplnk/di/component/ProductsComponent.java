/*
 * Dagger component that injects ProductsFragment, drawing on ProductsModule and on objects exposed
 * by AppComponent, with @FragmentScope bindings kept once per built component.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.meltetec.shoplnk.di.module.ProductsModule;
import com.meltetec.shoplnk.mvp.contract.ProductsContract;
import com.meltetec.shoplnk.mvp.ui.fragment.ProductsFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = ProductsModule.class, dependencies = AppComponent.class)
public interface ProductsComponent {
    void inject(ProductsFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        ProductsComponent.Builder view(ProductsContract.View view);

        ProductsComponent.Builder appComponent(AppComponent appComponent);

        ProductsComponent build();
    }
}
