/*
 * Dagger component that injects AboutActivity from AboutModule and the dependencies AppComponent
 * exposes, one graph per activity scope.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.AboutModule;
import com.meltetec.shoplnk.mvp.contract.AboutContract;
import com.meltetec.shoplnk.mvp.ui.activity.AboutActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = AboutModule.class, dependencies = AppComponent.class)
public interface AboutComponent {
    void inject(AboutActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        AboutComponent.Builder view(AboutContract.View view);

        AboutComponent.Builder appComponent(AppComponent appComponent);

        AboutComponent build();
    }
}
