/*
 * Dagger component that injects HomeMenuEditActivity, wiring HomeMenuEditModule together with
 * objects exposed by AppComponent; @ActivityScope bindings are shared within one built component.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.HomeMenuEditModule;
import com.meltetec.shoplnk.mvp.contract.HomeMenuEditContract;
import com.meltetec.shoplnk.mvp.ui.activity.HomeMenuEditActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = HomeMenuEditModule.class, dependencies = AppComponent.class)
public interface HomeMenuEditComponent {
    void inject(HomeMenuEditActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the passed view as HomeMenuEditContract.View so providers in the module can depend
         * on it.
         */
        @BindsInstance
        HomeMenuEditComponent.Builder view(HomeMenuEditContract.View view);

        HomeMenuEditComponent.Builder appComponent(AppComponent appComponent);

        HomeMenuEditComponent build();
    }
}
