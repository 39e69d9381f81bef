/*
 * Activity-scoped Dagger component: BioButtonHistoryActivity receives its injected members from
 * BioButtonHistoryModule, with AppComponent supplying the app-wide objects it exposes.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.BioButtonHistoryModule;
import com.meltetec.shoplnk.mvp.contract.BioButtonHistoryContract;
import com.meltetec.shoplnk.mvp.ui.activity.BioButtonHistoryActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = BioButtonHistoryModule.class, dependencies = AppComponent.class)
public interface BioButtonHistoryComponent {
    void inject(BioButtonHistoryActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The View passed here becomes injectable for the module without a provider.
         */
        @BindsInstance
        BioButtonHistoryComponent.Builder view(BioButtonHistoryContract.View view);

        BioButtonHistoryComponent.Builder appComponent(AppComponent appComponent);

        BioButtonHistoryComponent build();
    }
}
