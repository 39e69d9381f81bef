/*
 * Injects ChangePwdActivity with the objects ChangePwdModule provides, drawing on AppComponent for
 * shared app-level dependencies.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.ChangePwdModule;
import com.meltetec.shoplnk.mvp.contract.ChangePwdContract;
import com.meltetec.shoplnk.mvp.ui.activity.ChangePwdActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ChangePwdModule.class, dependencies = AppComponent.class)
public interface ChangePwdComponent {
    void inject(ChangePwdActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the View instance so module providers can take ChangePwdContract.View as a
         * parameter.
         */
        @BindsInstance
        ChangePwdComponent.Builder view(ChangePwdContract.View view);

        ChangePwdComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Fails with IllegalStateException if view or appComponent is unset.
         */
        ChangePwdComponent build();
    }
}
