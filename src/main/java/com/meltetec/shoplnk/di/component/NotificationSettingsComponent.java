/*
 * Dagger component that injects NotificationSettingsActivity using NotificationSettingsModule plus
 * objects exposed by AppComponent; @ActivityScope bindings live once per built component.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.NotificationSettingsModule;
import com.meltetec.shoplnk.mvp.contract.NotificationSettingsContract;
import com.meltetec.shoplnk.mvp.ui.activity.NotificationSettingsActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = NotificationSettingsModule.class, dependencies = AppComponent.class)
public interface NotificationSettingsComponent {
    void inject(NotificationSettingsActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view instance becomes the NotificationSettingsContract.View binding, available to
         * the module and to injected classes.
         */
        @BindsInstance
        NotificationSettingsComponent.Builder view(NotificationSettingsContract.View view);

        NotificationSettingsComponent.Builder appComponent(AppComponent appComponent);

        NotificationSettingsComponent build();
    }
}
