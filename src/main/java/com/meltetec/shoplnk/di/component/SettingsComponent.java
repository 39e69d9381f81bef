/*
 * Dagger component that injects SettingsFragment under ActivityScope, binding the view passed to
 * the builder and drawing shared objects from AppComponent.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.SettingsModule;
import com.meltetec.shoplnk.mvp.contract.SettingsContract;
import com.meltetec.shoplnk.mvp.ui.fragment.SettingsFragment;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SettingsModule.class, dependencies = AppComponent.class)
public interface SettingsComponent {
    void inject(SettingsFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        SettingsComponent.Builder view(SettingsContract.View view);

        SettingsComponent.Builder appComponent(AppComponent appComponent);

        SettingsComponent build();
    }
}
