/*
 * Dagger graph for SaleChannelHistoryActivity that combines SaleChannelHistoryModule's bindings
 * with objects exposed by AppComponent, keeping ActivityScope objects once per built component.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.SaleChannelHistoryModule;
import com.meltetec.shoplnk.mvp.contract.SaleChannelHistoryContract;
import com.meltetec.shoplnk.mvp.ui.activity.SaleChannelHistoryActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SaleChannelHistoryModule.class, dependencies = AppComponent.class)
public interface SaleChannelHistoryComponent {
    void inject(SaleChannelHistoryActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        SaleChannelHistoryComponent.Builder view(SaleChannelHistoryContract.View view);

        SaleChannelHistoryComponent.Builder appComponent(AppComponent appComponent);

        SaleChannelHistoryComponent build();
    }
}
