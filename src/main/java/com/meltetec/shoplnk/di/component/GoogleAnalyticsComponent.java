/*
 * Dagger component for GoogleAnalyticsActivity, built from GoogleAnalyticsModule and the app-wide
 * objects AppComponent exposes, scoped to the activity.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.GoogleAnalyticsModule;
import com.meltetec.shoplnk.mvp.contract.GoogleAnalyticsContract;
import com.meltetec.shoplnk.mvp.ui.activity.GoogleAnalyticsActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = GoogleAnalyticsModule.class, dependencies = AppComponent.class)
public interface GoogleAnalyticsComponent {
    void inject(GoogleAnalyticsActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        GoogleAnalyticsComponent.Builder view(GoogleAnalyticsContract.View view);

        /**
         * Required dependency; build throws IllegalStateException if it was not set.
         */
        GoogleAnalyticsComponent.Builder appComponent(AppComponent appComponent);

        GoogleAnalyticsComponent build();
    }
}
