/*
 * Per-activity Dagger graph for ButtonCustomizeActivity, built from ButtonCustomizeModule and the
 * bindings AppComponent exposes.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.ButtonCustomizeModule;
import com.meltetec.shoplnk.mvp.contract.ButtonCustomizeContract;
import com.meltetec.shoplnk.mvp.ui.activity.ButtonCustomizeActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ButtonCustomizeModule.class, dependencies = AppComponent.class)
public interface ButtonCustomizeComponent {
    void inject(ButtonCustomizeActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Makes the given View injectable; Dagger requires it to be set before build.
         */
        @BindsInstance
        ButtonCustomizeComponent.Builder view(ButtonCustomizeContract.View view);

        ButtonCustomizeComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Returns a fresh component on each call, with its own activity-scoped instances.
         */
        ButtonCustomizeComponent build();
    }
}
