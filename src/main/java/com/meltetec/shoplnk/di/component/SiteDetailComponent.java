/*
 * Builds the Dagger graph for SiteDetailActivity from SiteDetailModule, the bound view and
 * AppComponent, scoped per component.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.SiteDetailModule;
import com.meltetec.shoplnk.mvp.contract.SiteDetailContract;
import com.meltetec.shoplnk.mvp.ui.activity.SiteDetailActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SiteDetailModule.class, dependencies = AppComponent.class)
public interface SiteDetailComponent {
    void inject(SiteDetailActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        SiteDetailComponent.Builder view(SiteDetailContract.View view);

        /**
         * Required dependency; only the provision methods AppComponent declares are visible here,
         * and build() throws IllegalStateException without it.
         */
        SiteDetailComponent.Builder appComponent(AppComponent appComponent);

        SiteDetailComponent build();
    }
}
