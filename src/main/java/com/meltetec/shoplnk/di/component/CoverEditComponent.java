/*
 * Per-activity Dagger graph that injects CoverEditActivity using CoverEditModule plus the objects
 * AppComponent exposes.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.CoverEditModule;
import com.meltetec.shoplnk.mvp.contract.CoverEditContract;
import com.meltetec.shoplnk.mvp.ui.activity.CoverEditActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CoverEditModule.class, dependencies = AppComponent.class)
public interface CoverEditComponent {
    void inject(CoverEditActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The given View is bound as it is, so module providers can receive it.
         */
        @BindsInstance
        CoverEditComponent.Builder view(CoverEditContract.View view);

        CoverEditComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Throws IllegalStateException if view or appComponent is unset.
         */
        CoverEditComponent build();
    }
}
