/*
 * ActivityScope Dagger component for SubsEditActivity, taking the view and AppComponent through
 * the builder.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.SubsEditModule;
import com.meltetec.shoplnk.mvp.contract.SubsEditContract;
import com.meltetec.shoplnk.mvp.ui.activity.SubsEditActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SubsEditModule.class, dependencies = AppComponent.class)
public interface SubsEditComponent {
    void inject(SubsEditActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * This exact view becomes the binding for SubsEditContract.View throughout the graph.
         */
        @BindsInstance
        SubsEditComponent.Builder view(SubsEditContract.View view);

        SubsEditComponent.Builder appComponent(AppComponent appComponent);

        SubsEditComponent build();
    }
}
