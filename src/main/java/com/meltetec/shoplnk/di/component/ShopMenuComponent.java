/*
 * FragmentScope Dagger component for ShopMenuFragment: builder receives the view and AppComponent,
 * build() creates the graph, inject populates the fragment.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.meltetec.shoplnk.di.module.ShopMenuModule;
import com.meltetec.shoplnk.mvp.contract.ShopMenuContract;
import com.meltetec.shoplnk.mvp.ui.fragment.ShopMenuFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = ShopMenuModule.class, dependencies = AppComponent.class)
public interface ShopMenuComponent {
    void inject(ShopMenuFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Binds the given view instance so ShopMenuModule's bindings and injected objects can
         * depend on ShopMenuContract.View.
         */
        @BindsInstance
        ShopMenuComponent.Builder view(ShopMenuContract.View view);

        ShopMenuComponent.Builder appComponent(AppComponent appComponent);

        ShopMenuComponent build();
    }
}
