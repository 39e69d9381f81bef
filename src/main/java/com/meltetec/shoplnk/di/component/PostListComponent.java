/*
 * Dagger component that injects PostListActivity using PostListModule plus objects exposed by
 * AppComponent, holding @ActivityScope bindings once per built component.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.PostListModule;
import com.meltetec.shoplnk.mvp.contract.PostListContract;
import com.meltetec.shoplnk.mvp.ui.activity.PostListActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = PostListModule.class, dependencies = AppComponent.class)
public interface PostListComponent {
    void inject(PostListActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The passed view is bound as PostListContract.View for the module's providers.
         */
        @BindsInstance
        PostListComponent.Builder view(PostListContract.View view);

        PostListComponent.Builder appComponent(AppComponent appComponent);

        PostListComponent build();
    }
}
