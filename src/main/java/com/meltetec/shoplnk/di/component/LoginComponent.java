/*
 * Dagger component that injects LoginActivity, wiring LoginModule together with AppComponent's
 * exposed objects; @ActivityScope bindings live once per built component.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.LoginModule;
import com.meltetec.shoplnk.mvp.contract.LoginContract;
import com.meltetec.shoplnk.mvp.ui.activity.LoginActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = LoginModule.class, dependencies = AppComponent.class)
public interface LoginComponent {
    void inject(LoginActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        LoginComponent.Builder view(LoginContract.View view);

        /**
         * Mandatory: the app-wide objects this graph uses come from AppComponent's provision
         * methods.
         */
        LoginComponent.Builder appComponent(AppComponent appComponent);

        LoginComponent build();
    }
}
