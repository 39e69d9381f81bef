/*
 * Dagger component that injects PageDetailActivity, wiring PageDetailModule together with objects
 * exposed by AppComponent; @ActivityScope bindings are shared within one built component.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.PageDetailModule;
import com.meltetec.shoplnk.mvp.contract.PageDetailContract;
import com.meltetec.shoplnk.mvp.ui.activity.PageDetailActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = PageDetailModule.class, dependencies = AppComponent.class)
public interface PageDetailComponent {
    void inject(PageDetailActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Makes the passed view injectable as PageDetailContract.View for the module's providers.
         */
        @BindsInstance
        PageDetailComponent.Builder view(PageDetailContract.View view);

        PageDetailComponent.Builder appComponent(AppComponent appComponent);

        PageDetailComponent build();
    }
}
