/*
 * Dagger component that injects SEOSettingsActivity, wiring SEOSettingsModule together with
 * objects exposed by AppComponent; @ActivityScope bindings live once per built component.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.SEOSettingsModule;
import com.meltetec.shoplnk.mvp.contract.SEOSettingsContract;
import com.meltetec.shoplnk.mvp.ui.activity.SEOSettingsActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SEOSettingsModule.class, dependencies = AppComponent.class)
public interface SEOSettingsComponent {
    void inject(SEOSettingsActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        SEOSettingsComponent.Builder view(SEOSettingsContract.View view);

        /**
         * AppComponent is a declared dependency whose provision methods supply app-wide objects,
         * so build() fails if this is skipped.
         */
        SEOSettingsComponent.Builder appComponent(AppComponent appComponent);

        SEOSettingsComponent build();
    }
}
