/*
 * Dagger component that injects HomeFragment, drawing bindings from HomeModule and from objects
 * exposed by AppComponent, with @FragmentScope bindings kept once per built component.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.meltetec.shoplnk.di.module.HomeModule;
import com.meltetec.shoplnk.mvp.contract.HomeContract;
import com.meltetec.shoplnk.mvp.ui.fragment.HomeFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = HomeModule.class, dependencies = AppComponent.class)
public interface HomeComponent {
    void inject(HomeFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        HomeComponent.Builder view(HomeContract.View view);

        HomeComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Generated build() throws IllegalStateException unless both view and appComponent were
         * set first.
         */
        HomeComponent build();
    }
}
