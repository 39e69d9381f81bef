/*
 * Dagger component that injects IgFeedListActivity from IgFeedListModule plus objects exposed by
 * AppComponent, holding @ActivityScope bindings once per built component.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.IgFeedListModule;
import com.meltetec.shoplnk.mvp.contract.IgFeedListContract;
import com.meltetec.shoplnk.mvp.ui.activity.IgFeedListActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = IgFeedListModule.class, dependencies = AppComponent.class)
public interface IgFeedListComponent {
    void inject(IgFeedListActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Makes the given view injectable as IgFeedListContract.View for the module's providers.
         */
        @BindsInstance
        IgFeedListComponent.Builder view(IgFeedListContract.View view);

        IgFeedListComponent.Builder appComponent(AppComponent appComponent);

        IgFeedListComponent build();
    }
}
