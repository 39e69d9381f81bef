/*
 * Activity-scoped Dagger graph for CollectionSearchActivity, combining CollectionSearchModule with
 * the app-wide objects AppComponent exposes.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.CollectionSearchModule;
import com.meltetec.shoplnk.mvp.contract.CollectionSearchContract;
import com.meltetec.shoplnk.mvp.ui.activity.CollectionSearchActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CollectionSearchModule.class, dependencies = AppComponent.class)
public interface CollectionSearchComponent {
    /**
     * Populates the activity's injected fields from that graph.
     */
    void inject(CollectionSearchActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        CollectionSearchComponent.Builder view(CollectionSearchContract.View view);

        /**
         * Dagger's build throws IllegalStateException if this dependency was not given.
         */
        CollectionSearchComponent.Builder appComponent(AppComponent appComponent);

        CollectionSearchComponent build();
    }
}
