/*
 * ActivityScope Dagger component for SlideshowListActivity, fed the view and AppComponent through
 * its builder.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.SlideshowListModule;
import com.meltetec.shoplnk.mvp.contract.SlideshowListContract;
import com.meltetec.shoplnk.mvp.ui.activity.SlideshowListActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SlideshowListModule.class, dependencies = AppComponent.class)
public interface SlideshowListComponent {
    void inject(SlideshowListActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        SlideshowListComponent.Builder view(SlideshowListContract.View view);

        SlideshowListComponent.Builder appComponent(AppComponent appComponent);

        SlideshowListComponent build();
    }
}
