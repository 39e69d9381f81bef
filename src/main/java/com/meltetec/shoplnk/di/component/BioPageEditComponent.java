/*
 * Wires BioPageEditActivity: its injected members come from BioPageEditModule and from what
 * AppComponent exposes, and the View enters through the builder.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.BioPageEditModule;
import com.meltetec.shoplnk.mvp.contract.BioPageEditContract;
import com.meltetec.shoplnk.mvp.ui.activity.BioPageEditActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = BioPageEditModule.class, dependencies = AppComponent.class)
public interface BioPageEditComponent {
    void inject(BioPageEditActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        BioPageEditComponent.Builder view(BioPageEditContract.View view);

        BioPageEditComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Each call returns a new component, so scoped objects are not shared between builds.
         */
        BioPageEditComponent build();
    }
}
