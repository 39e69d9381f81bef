/*
 * Dagger component that injects UrlBuilderActivity, combining UrlBuilderModule's bindings with the
 * view and AppComponent.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.UrlBuilderModule;
import com.meltetec.shoplnk.mvp.contract.UrlBuilderContract;
import com.meltetec.shoplnk.mvp.ui.activity.UrlBuilderActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = UrlBuilderModule.class, dependencies = AppComponent.class)
public interface UrlBuilderComponent {
    void inject(UrlBuilderActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        UrlBuilderComponent.Builder view(UrlBuilderContract.View view);

        UrlBuilderComponent.Builder appComponent(AppComponent appComponent);

        UrlBuilderComponent build();
    }
}
