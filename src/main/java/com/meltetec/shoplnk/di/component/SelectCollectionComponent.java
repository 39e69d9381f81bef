/*
 * Dagger component for SelectCollectionActivity: set the view and AppComponent on the builder,
 * call build(), then inject the activity.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.SelectCollectionModule;
import com.meltetec.shoplnk.mvp.contract.SelectCollectionContract;
import com.meltetec.shoplnk.mvp.ui.activity.SelectCollectionActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SelectCollectionModule.class, dependencies = AppComponent.class)
public interface SelectCollectionComponent {
    void inject(SelectCollectionActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        SelectCollectionComponent.Builder view(SelectCollectionContract.View view);

        SelectCollectionComponent.Builder appComponent(AppComponent appComponent);

        SelectCollectionComponent build();
    }
}
