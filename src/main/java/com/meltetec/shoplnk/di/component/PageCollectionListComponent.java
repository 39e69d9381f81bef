/*
 * Dagger component that injects PageCollectionListActivity from PageCollectionListModule and
 * AppComponent's exposed objects, caching @ActivityScope bindings per built component.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.PageCollectionListModule;
import com.meltetec.shoplnk.mvp.contract.PageCollectionListContract;
import com.meltetec.shoplnk.mvp.ui.activity.PageCollectionListActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = PageCollectionListModule.class, dependencies = AppComponent.class)
public interface PageCollectionListComponent {
    void inject(PageCollectionListActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        PageCollectionListComponent.Builder view(PageCollectionListContract.View view);

        PageCollectionListComponent.Builder appComponent(AppComponent appComponent);

        PageCollectionListComponent build();
    }
}
