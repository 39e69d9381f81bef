/*
 * FragmentScope Dagger component for SourceFragment, built from SourceModule, the view instance
 * and AppComponent.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.meltetec.shoplnk.di.module.SourceModule;
import com.meltetec.shoplnk.mvp.contract.SourceContract;
import com.meltetec.shoplnk.mvp.ui.fragment.SourceFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = SourceModule.class, dependencies = AppComponent.class)
public interface SourceComponent {
    void inject(SourceFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        SourceComponent.Builder view(SourceContract.View view);

        SourceComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Throws IllegalStateException if view or appComponent was skipped; each call returns a
         * new component.
         */
        SourceComponent build();
    }
}
