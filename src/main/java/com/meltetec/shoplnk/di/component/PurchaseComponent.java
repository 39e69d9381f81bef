/*
 * Dagger component that injects PurchaseActivity from PurchaseModule and AppComponent's exposed
 * objects, holding each @ActivityScope binding once per built component.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.PurchaseModule;
import com.meltetec.shoplnk.mvp.contract.PurchaseContract;
import com.meltetec.shoplnk.mvp.ui.activity.PurchaseActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = PurchaseModule.class, dependencies = AppComponent.class)
public interface PurchaseComponent {
    void inject(PurchaseActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        PurchaseComponent.Builder view(PurchaseContract.View view);

        PurchaseComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Generated build() throws IllegalStateException unless both view and appComponent were
         * supplied first.
         */
        PurchaseComponent build();
    }
}
