/*
 * Dagger component that injects PageTemplateListActivity, combining PageTemplateListModule with
 * the objects AppComponent exposes; @ActivityScope bindings are kept once per built component.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.PageTemplateListModule;
import com.meltetec.shoplnk.mvp.contract.PageTemplateListContract;
import com.meltetec.shoplnk.mvp.ui.activity.PageTemplateListActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = PageTemplateListModule.class, dependencies = AppComponent.class)
public interface PageTemplateListComponent {
    void inject(PageTemplateListActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        PageTemplateListComponent.Builder view(PageTemplateListContract.View view);

        PageTemplateListComponent.Builder appComponent(AppComponent appComponent);

        PageTemplateListComponent build();
    }
}
