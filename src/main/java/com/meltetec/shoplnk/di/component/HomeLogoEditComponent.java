/*
 * Dagger component that injects HomeLogoEditActivity using HomeLogoEditModule plus the objects
 * AppComponent exposes, holding each @ActivityScope binding once per built component.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.HomeLogoEditModule;
import com.meltetec.shoplnk.mvp.contract.HomeLogoEditContract;
import com.meltetec.shoplnk.mvp.ui.activity.HomeLogoEditActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = HomeLogoEditModule.class, dependencies = AppComponent.class)
public interface HomeLogoEditComponent {
    void inject(HomeLogoEditActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        HomeLogoEditComponent.Builder view(HomeLogoEditContract.View view);

        HomeLogoEditComponent.Builder appComponent(AppComponent appComponent);

        HomeLogoEditComponent build();
    }
}
