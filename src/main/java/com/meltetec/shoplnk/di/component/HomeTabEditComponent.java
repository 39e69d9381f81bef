/*
 * Dagger component that injects HomeTabEditActivity, combining HomeTabEditModule with objects
 * AppComponent exposes, and caching @ActivityScope bindings per built component.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.HomeTabEditModule;
import com.meltetec.shoplnk.mvp.contract.HomeTabEditContract;
import com.meltetec.shoplnk.mvp.ui.activity.HomeTabEditActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = HomeTabEditModule.class, dependencies = AppComponent.class)
public interface HomeTabEditComponent {
    void inject(HomeTabEditActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view instance becomes a binding for HomeTabEditContract.View, available to the
         * module and injected classes.
         */
        @BindsInstance
        HomeTabEditComponent.Builder view(HomeTabEditContract.View view);

        HomeTabEditComponent.Builder appComponent(AppComponent appComponent);

        HomeTabEditComponent build();
    }
}
