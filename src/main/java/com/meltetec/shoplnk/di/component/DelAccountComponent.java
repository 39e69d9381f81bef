/*
 * Injects DelAccountActivity from DelAccountModule and AppComponent's exposed dependencies, with
 * one activity-scoped graph per built component.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.DelAccountModule;
import com.meltetec.shoplnk.mvp.contract.DelAccountContract;
import com.meltetec.shoplnk.mvp.ui.activity.DelAccountActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = DelAccountModule.class, dependencies = AppComponent.class)
public interface DelAccountComponent {
    void inject(DelAccountActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Makes DelAccountContract.View injectable without any provider method; Dagger requires it
         * before build.
         */
        @BindsInstance
        DelAccountComponent.Builder view(DelAccountContract.View view);

        DelAccountComponent.Builder appComponent(AppComponent appComponent);

        DelAccountComponent build();
    }
}
