/*
 * Dagger component injecting VideoEditActivity from VideoEditModule's bindings, the builder's view
 * and AppComponent's exposed objects.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.VideoEditModule;
import com.meltetec.shoplnk.mvp.contract.VideoEditContract;
import com.meltetec.shoplnk.mvp.ui.activity.VideoEditActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = VideoEditModule.class, dependencies = AppComponent.class)
public interface VideoEditComponent {
    void inject(VideoEditActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        VideoEditComponent.Builder view(VideoEditContract.View view);

        /**
         * Required before build(), which otherwise throws IllegalStateException; supplies the
         * application-level objects.
         */
        VideoEditComponent.Builder appComponent(AppComponent appComponent);

        VideoEditComponent build();
    }
}
