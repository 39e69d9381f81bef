/*
 * Dagger component that injects ProductChildFragment, wiring ProductChildModule with
 * AppComponent's exposed objects, and keeping @FragmentScope bindings once per built component.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.meltetec.shoplnk.di.module.ProductChildModule;
import com.meltetec.shoplnk.mvp.contract.ProductChildContract;
import com.meltetec.shoplnk.mvp.ui.fragment.ProductChildFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = ProductChildModule.class, dependencies = AppComponent.class)
public interface ProductChildComponent {
    void inject(ProductChildFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        ProductChildComponent.Builder view(ProductChildContract.View view);

        ProductChildComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Generated build() throws IllegalStateException if either view or appComponent was not
         * set beforehand.
         */
        ProductChildComponent build();
    }
}
