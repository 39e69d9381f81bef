/*
 * ActivityScope Dagger component for TextComponentEditActivity: the builder collects the view and
 * AppComponent, build() makes the graph, inject fills the activity.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.TextComponentEditModule;
import com.meltetec.shoplnk.mvp.contract.TextComponentEditContract;
import com.meltetec.shoplnk.mvp.ui.activity.TextComponentEditActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = TextComponentEditModule.class, dependencies = AppComponent.class)
public interface TextComponentEditComponent {
    void inject(TextComponentEditActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        TextComponentEditComponent.Builder view(TextComponentEditContract.View view);

        TextComponentEditComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Fails with IllegalStateException if view or appComponent was skipped; each call makes an
         * independent graph with its own scoped objects.
         */
        TextComponentEditComponent build();
    }
}
