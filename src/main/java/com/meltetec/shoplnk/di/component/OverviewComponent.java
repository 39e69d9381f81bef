/*
 * Dagger component that injects OverviewFragment, combining OverviewModule with the objects
 * AppComponent exposes and keeping @FragmentScope bindings once per built component.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.meltetec.shoplnk.di.module.OverviewModule;
import com.meltetec.shoplnk.mvp.contract.OverviewContract;
import com.meltetec.shoplnk.mvp.ui.fragment.OverviewFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = OverviewModule.class, dependencies = AppComponent.class)
public interface OverviewComponent {
    void inject(OverviewFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        OverviewComponent.Builder view(OverviewContract.View view);

        /**
         * AppComponent is a declared dependency, so omitting this call makes build() fail.
         */
        OverviewComponent.Builder appComponent(AppComponent appComponent);

        OverviewComponent build();
    }
}
