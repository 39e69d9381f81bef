/*
 * Dagger component that injects RegisterActivity using RegisterModule plus the objects
 * AppComponent exposes, caching @ActivityScope bindings per built component.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.RegisterModule;
import com.meltetec.shoplnk.mvp.contract.RegisterContract;
import com.meltetec.shoplnk.mvp.ui.activity.RegisterActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = RegisterModule.class, dependencies = AppComponent.class)
public interface RegisterComponent {
    void inject(RegisterActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the passed view as RegisterContract.View so the module's providers can depend on
         * it.
         */
        @BindsInstance
        RegisterComponent.Builder view(RegisterContract.View view);

        RegisterComponent.Builder appComponent(AppComponent appComponent);

        RegisterComponent build();
    }
}
