/*
 * Dagger component that injects HomeProductEditActivity from HomeProductEditModule and
 * AppComponent's exposed objects, keeping @ActivityScope bindings once per built component.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.HomeProductEditModule;
import com.meltetec.shoplnk.mvp.contract.HomeProductEditContract;
import com.meltetec.shoplnk.mvp.ui.activity.HomeProductEditActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = HomeProductEditModule.class, dependencies = AppComponent.class)
public interface HomeProductEditComponent {
    void inject(HomeProductEditActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        HomeProductEditComponent.Builder view(HomeProductEditContract.View view);

        HomeProductEditComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Build only after view and appComponent are both supplied; the generated builder throws
         * IllegalStateException for a missing one.
         */
        HomeProductEditComponent build();
    }
}
