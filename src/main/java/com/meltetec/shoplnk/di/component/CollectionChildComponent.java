/*
 * Fragment-scoped Dagger component that injects CollectionChildFragment from CollectionChildModule
 * plus whatever AppComponent exposes.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.meltetec.shoplnk.di.module.CollectionChildModule;
import com.meltetec.shoplnk.mvp.contract.CollectionChildContract;
import com.meltetec.shoplnk.mvp.ui.fragment.CollectionChildFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = CollectionChildModule.class, dependencies = AppComponent.class)
public interface CollectionChildComponent {
    void inject(CollectionChildFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Required: the fragment supplies its View here so module providers can depend on it.
         */
        @BindsInstance
        CollectionChildComponent.Builder view(CollectionChildContract.View view);

        CollectionChildComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Each build yields a separate graph with its own fragment-scoped objects.
         */
        CollectionChildComponent build();
    }
}
