/*
 * Dagger component that injects InsManageActivity using InsManageModule and objects exposed by
 * AppComponent, keeping each @ActivityScope binding once per built component.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.InsManageModule;
import com.meltetec.shoplnk.mvp.contract.InsManageContract;
import com.meltetec.shoplnk.mvp.ui.activity.InsManageActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = InsManageModule.class, dependencies = AppComponent.class)
public interface InsManageComponent {
    void inject(InsManageActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The passed view is bound as InsManageContract.View so the module and injected classes
         * can request it.
         */
        @BindsInstance
        InsManageComponent.Builder view(InsManageContract.View view);

        InsManageComponent.Builder appComponent(AppComponent appComponent);

        InsManageComponent build();
    }
}
