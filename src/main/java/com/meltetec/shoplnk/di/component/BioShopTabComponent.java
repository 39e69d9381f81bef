/*
 * Dagger component for BioShopTabFragment, scoped to the fragment rather than an activity,
 * combining BioShopTabModule with AppComponent's exposed objects.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.meltetec.shoplnk.di.module.BioShopTabModule;
import com.meltetec.shoplnk.mvp.contract.BioShopTabContract;
import com.meltetec.shoplnk.mvp.ui.fragment.BioShopTabFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = BioShopTabModule.class, dependencies = AppComponent.class)
public interface BioShopTabComponent {
    void inject(BioShopTabFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Handing the View in here lets the module's providers depend on it directly.
         */
        @BindsInstance
        BioShopTabComponent.Builder view(BioShopTabContract.View view);

        BioShopTabComponent.Builder appComponent(AppComponent appComponent);

        BioShopTabComponent build();
    }
}
