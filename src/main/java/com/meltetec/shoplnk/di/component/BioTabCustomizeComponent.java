/*
 * Supplies BioTabCustomizeActivity's injected objects from BioTabCustomizeModule and AppComponent;
 * the View is the only value bound at build time.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.BioTabCustomizeModule;
import com.meltetec.shoplnk.mvp.contract.BioTabCustomizeContract;
import com.meltetec.shoplnk.mvp.ui.activity.BioTabCustomizeActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = BioTabCustomizeModule.class, dependencies = AppComponent.class)
public interface BioTabCustomizeComponent {
    void inject(BioTabCustomizeActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        BioTabCustomizeComponent.Builder view(BioTabCustomizeContract.View view);

        /**
         * Without this dependency Dagger's build throws IllegalStateException.
         */
        BioTabCustomizeComponent.Builder appComponent(AppComponent appComponent);

        BioTabCustomizeComponent build();
    }
}
