/*
 * Dagger component that injects ProfileComponentEditActivity, combining ProfileComponentEditModule
 * with objects exposed by AppComponent; @ActivityScope bindings live once per built component.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.ProfileComponentEditModule;
import com.meltetec.shoplnk.mvp.contract.ProfileComponentEditContract;
import com.meltetec.shoplnk.mvp.ui.activity.ProfileComponentEditActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ProfileComponentEditModule.class, dependencies = AppComponent.class)
public interface ProfileComponentEditComponent {
    void inject(ProfileComponentEditActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view instance becomes the ProfileComponentEditContract.View binding, available to
         * the module and injected classes.
         */
        @BindsInstance
        ProfileComponentEditComponent.Builder view(ProfileComponentEditContract.View view);

        ProfileComponentEditComponent.Builder appComponent(AppComponent appComponent);

        ProfileComponentEditComponent build();
    }
}
