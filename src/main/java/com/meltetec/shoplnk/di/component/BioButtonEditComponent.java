/*
 * Builds BioButtonEditActivity's object graph from BioButtonEditModule plus AppComponent's exposed
 * dependencies; @ActivityScope bindings are shared within one built component.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.BioButtonEditModule;
import com.meltetec.shoplnk.mvp.contract.BioButtonEditContract;
import com.meltetec.shoplnk.mvp.ui.activity.BioButtonEditActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = BioButtonEditModule.class, dependencies = AppComponent.class)
public interface BioButtonEditComponent {
    void inject(BioButtonEditActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        BioButtonEditComponent.Builder view(BioButtonEditContract.View view);

        BioButtonEditComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Both view and appComponent must be set first; Dagger's build throws
         * IllegalStateException if either is missing.
         */
        BioButtonEditComponent build();
    }
}
