/*
 * Activity-scoped component that injects GalleryImageEditActivity from GalleryImageEditModule and
 * AppComponent's exposed objects.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.GalleryImageEditModule;
import com.meltetec.shoplnk.mvp.contract.GalleryImageEditContract;
import com.meltetec.shoplnk.mvp.ui.activity.GalleryImageEditActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = GalleryImageEditModule.class, dependencies = AppComponent.class)
public interface GalleryImageEditComponent {
    /**
     * Populates the activity's injected fields; call this before reading them.
     */
    void inject(GalleryImageEditActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the given View so module providers can receive it as a parameter.
         */
        @BindsInstance
        GalleryImageEditComponent.Builder view(GalleryImageEditContract.View view);

        GalleryImageEditComponent.Builder appComponent(AppComponent appComponent);

        GalleryImageEditComponent build();
    }
}
