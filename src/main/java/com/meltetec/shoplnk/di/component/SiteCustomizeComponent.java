/*
 * Dagger component for SiteCustomizeActivity: the builder collects the view and AppComponent,
 * build() makes the graph, inject fills the activity.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.SiteCustomizeModule;
import com.meltetec.shoplnk.mvp.contract.SiteCustomizeContract;
import com.meltetec.shoplnk.mvp.ui.activity.SiteCustomizeActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SiteCustomizeModule.class, dependencies = AppComponent.class)
public interface SiteCustomizeComponent {
    void inject(SiteCustomizeActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view given here is the very object handed to anything injected that requires
         * SiteCustomizeContract.View.
         */
        @BindsInstance
        SiteCustomizeComponent.Builder view(SiteCustomizeContract.View view);

        SiteCustomizeComponent.Builder appComponent(AppComponent appComponent);

        SiteCustomizeComponent build();
    }
}
