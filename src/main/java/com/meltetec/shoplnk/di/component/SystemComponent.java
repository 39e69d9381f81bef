/*
 * Dagger component for SystemFragment under FragmentScope, built from SystemModule, the view and
 * AppComponent.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.meltetec.shoplnk.di.module.SystemModule;
import com.meltetec.shoplnk.mvp.contract.SystemContract;
import com.meltetec.shoplnk.mvp.ui.fragment.SystemFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = SystemModule.class, dependencies = AppComponent.class)
public interface SystemComponent {
    void inject(SystemFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        SystemComponent.Builder view(SystemContract.View view);

        SystemComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Throws IllegalStateException when a required builder call is missing; otherwise returns
         * a new graph.
         */
        SystemComponent build();
    }
}
