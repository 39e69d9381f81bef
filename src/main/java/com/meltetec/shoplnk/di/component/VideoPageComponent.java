/*
 * ActivityScope Dagger component for VideoPageActivity, taking the view and AppComponent through
 * its builder.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.VideoPageModule;
import com.meltetec.shoplnk.mvp.contract.VideoPageContract;
import com.meltetec.shoplnk.mvp.ui.activity.VideoPageActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = VideoPageModule.class, dependencies = AppComponent.class)
public interface VideoPageComponent {
    void inject(VideoPageActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        VideoPageComponent.Builder view(VideoPageContract.View view);

        VideoPageComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Throws IllegalStateException if view or appComponent is missing; each call returns a new
         * component ready for inject.
         */
        VideoPageComponent build();
    }
}
