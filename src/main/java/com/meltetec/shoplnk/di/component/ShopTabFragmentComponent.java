/*
 * FragmentScope Dagger component that injects ShopTabFragment, using ShopTabModule bindings plus
 * the view and AppComponent from the builder.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.meltetec.shoplnk.di.module.ShopTabModule;
import com.meltetec.shoplnk.mvp.contract.ShopTabContract;
import com.meltetec.shoplnk.mvp.ui.fragment.ShopTabFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = ShopTabModule.class, dependencies = AppComponent.class)
public interface ShopTabFragmentComponent {
    void inject(ShopTabFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        ShopTabFragmentComponent.Builder view(ShopTabContract.View view);

        ShopTabFragmentComponent.Builder appComponent(AppComponent appComponent);

        ShopTabFragmentComponent build();
    }
}
