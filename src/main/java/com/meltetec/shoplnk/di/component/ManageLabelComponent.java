/*
 * Dagger component that injects ManageLabelActivity, drawing on ManageLabelModule and
 * AppComponent's exposed objects, with @ActivityScope bindings held once per built component.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.ManageLabelModule;
import com.meltetec.shoplnk.mvp.contract.ManageLabelContract;
import com.meltetec.shoplnk.mvp.ui.activity.ManageLabelActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ManageLabelModule.class, dependencies = AppComponent.class)
public interface ManageLabelComponent {
    void inject(ManageLabelActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        ManageLabelComponent.Builder view(ManageLabelContract.View view);

        ManageLabelComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Throws IllegalStateException from the generated builder if view or appComponent was not
         * set.
         */
        ManageLabelComponent build();
    }
}
