/*
 * Dagger graph for ShopPageFragment, scoped with FragmentScope so scoped objects live as long as
 * one built component.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.meltetec.shoplnk.di.module.ShopPageModule;
import com.meltetec.shoplnk.mvp.contract.ShopPageContract;
import com.meltetec.shoplnk.mvp.ui.fragment.ShopPageFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = ShopPageModule.class, dependencies = AppComponent.class)
public interface ShopPageComponent {
    void inject(ShopPageFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        ShopPageComponent.Builder view(ShopPageContract.View view);

        /**
         * Must be set before build(), otherwise IllegalStateException; supplies everything the
         * graph needs from application level.
         */
        ShopPageComponent.Builder appComponent(AppComponent appComponent);

        ShopPageComponent build();
    }
}
