/*
 * Dagger component injecting TemplateListActivity from TemplateListModule, the bound view and
 * objects exposed by AppComponent.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.TemplateListModule;
import com.meltetec.shoplnk.mvp.contract.TemplateListContract;
import com.meltetec.shoplnk.mvp.ui.activity.TemplateListActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = TemplateListModule.class, dependencies = AppComponent.class)
public interface TemplateListComponent {
    void inject(TemplateListActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        TemplateListComponent.Builder view(TemplateListContract.View view);

        /**
         * Required dependency; build() throws IllegalStateException without it, and only
         * AppComponent's provision methods are visible here.
         */
        TemplateListComponent.Builder appComponent(AppComponent appComponent);

        TemplateListComponent build();
    }
}
