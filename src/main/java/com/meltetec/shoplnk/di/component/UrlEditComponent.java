/*
 * ActivityScope Dagger graph for UrlEditActivity, built from UrlEditModule, the view and
 * AppComponent.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.UrlEditModule;
import com.meltetec.shoplnk.mvp.contract.UrlEditContract;
import com.meltetec.shoplnk.mvp.ui.activity.UrlEditActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = UrlEditModule.class, dependencies = AppComponent.class)
public interface UrlEditComponent {
    void inject(UrlEditActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The passed view is bound as-is and handed to anything injected that requires
         * UrlEditContract.View.
         */
        @BindsInstance
        UrlEditComponent.Builder view(UrlEditContract.View view);

        UrlEditComponent.Builder appComponent(AppComponent appComponent);

        UrlEditComponent build();
    }
}
