/*
 * Builds the injection graph for CollectionEditActivity out of CollectionEditModule and
 * AppComponent's exposed dependencies, binding the screen's View at build time.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.CollectionEditModule;
import com.meltetec.shoplnk.mvp.contract.CollectionEditContract;
import com.meltetec.shoplnk.mvp.ui.activity.CollectionEditActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CollectionEditModule.class, dependencies = AppComponent.class)
public interface CollectionEditComponent {
    void inject(CollectionEditActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        CollectionEditComponent.Builder view(CollectionEditContract.View view);

        CollectionEditComponent.Builder appComponent(AppComponent appComponent);

        CollectionEditComponent build();
    }
}
