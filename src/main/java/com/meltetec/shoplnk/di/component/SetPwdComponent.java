/*
 * Dagger component that injects SetPwdActivity, taking its view and AppComponent through the
 * builder.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.SetPwdModule;
import com.meltetec.shoplnk.mvp.contract.SetPwdContract;
import com.meltetec.shoplnk.mvp.ui.activity.SetPwdActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SetPwdModule.class, dependencies = AppComponent.class)
public interface SetPwdComponent {
    void inject(SetPwdActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        SetPwdComponent.Builder view(SetPwdContract.View view);

        SetPwdComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Throws IllegalStateException if view or appComponent was skipped; each call returns a
         * new graph with its own ActivityScope instances.
         */
        SetPwdComponent build();
    }
}
