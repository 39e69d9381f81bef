/*
 * Injects ConnectDomainActivity with ConnectDomainModule's bindings and those AppComponent
 * exposes, scoping shared instances to one built component.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.ConnectDomainModule;
import com.meltetec.shoplnk.mvp.contract.ConnectDomainContract;
import com.meltetec.shoplnk.mvp.ui.activity.ConnectDomainActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ConnectDomainModule.class, dependencies = AppComponent.class)
public interface ConnectDomainComponent {
    void inject(ConnectDomainActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The View is bound directly; build fails unless it and appComponent are both set.
         */
        @BindsInstance
        ConnectDomainComponent.Builder view(ConnectDomainContract.View view);

        ConnectDomainComponent.Builder appComponent(AppComponent appComponent);

        ConnectDomainComponent build();
    }
}
