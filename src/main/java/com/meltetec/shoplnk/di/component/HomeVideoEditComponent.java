/*
 * Dagger component that injects HomeVideoEditActivity using HomeVideoEditModule and the objects
 * exposed by AppComponent; @ActivityScope bindings live once per built component.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.HomeVideoEditModule;
import com.meltetec.shoplnk.mvp.contract.HomeVideoEditContract;
import com.meltetec.shoplnk.mvp.ui.activity.HomeVideoEditActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = HomeVideoEditModule.class, dependencies = AppComponent.class)
public interface HomeVideoEditComponent {
    void inject(HomeVideoEditActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        HomeVideoEditComponent.Builder view(HomeVideoEditContract.View view);

        /**
         * AppComponent is a declared dependency, so it must be passed here or build() fails.
         */
        HomeVideoEditComponent.Builder appComponent(AppComponent appComponent);

        HomeVideoEditComponent build();
    }
}
