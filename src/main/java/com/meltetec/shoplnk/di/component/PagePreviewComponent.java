/*
 * Dagger component that injects PagePreviewActivity from PagePreviewModule and objects exposed by
 * AppComponent, caching @ActivityScope bindings per built component.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.PagePreviewModule;
import com.meltetec.shoplnk.mvp.contract.PagePreviewContract;
import com.meltetec.shoplnk.mvp.ui.activity.PagePreviewActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = PagePreviewModule.class, dependencies = AppComponent.class)
public interface PagePreviewComponent {
    void inject(PagePreviewActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        PagePreviewComponent.Builder view(PagePreviewContract.View view);

        /**
         * Required: the app-wide objects used here come from AppComponent's provision methods, and
         * build() fails without it.
         */
        PagePreviewComponent.Builder appComponent(AppComponent appComponent);

        PagePreviewComponent build();
    }
}
