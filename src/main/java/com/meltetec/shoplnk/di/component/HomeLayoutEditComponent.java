/*
 * Dagger component that fills HomeLayoutEditActivity's injected fields from HomeLayoutEditModule
 * and from AppComponent's exposed objects, caching @ActivityScope bindings per component.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.HomeLayoutEditModule;
import com.meltetec.shoplnk.mvp.contract.HomeLayoutEditContract;
import com.meltetec.shoplnk.mvp.ui.activity.HomeLayoutEditActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = HomeLayoutEditModule.class, dependencies = AppComponent.class)
public interface HomeLayoutEditComponent {
    void inject(HomeLayoutEditActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        HomeLayoutEditComponent.Builder view(HomeLayoutEditContract.View view);

        /**
         * Required because AppComponent is a declared dependency whose provision methods supply
         * the app-wide objects, so build() fails without it.
         */
        HomeLayoutEditComponent.Builder appComponent(AppComponent appComponent);

        HomeLayoutEditComponent build();
    }
}
