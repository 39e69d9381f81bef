/*
 * Dagger component that builds StoreInfoActivity's graph from StoreInfoModule, the bound view and
 * AppComponent's exposed objects.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.StoreInfoModule;
import com.meltetec.shoplnk.mvp.contract.StoreInfoContract;
import com.meltetec.shoplnk.mvp.ui.activity.StoreInfoActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = StoreInfoModule.class, dependencies = AppComponent.class)
public interface StoreInfoComponent {
    void inject(StoreInfoActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        StoreInfoComponent.Builder view(StoreInfoContract.View view);

        StoreInfoComponent.Builder appComponent(AppComponent appComponent);

        StoreInfoComponent build();
    }
}
