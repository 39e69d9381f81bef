/*
 * Dagger graph for GalleryComponentEditActivity, combining GalleryComponentEditModule's bindings
 * with the app-level dependencies exposed by AppComponent in one activity scope.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.GalleryComponentEditModule;
import com.meltetec.shoplnk.mvp.contract.GalleryComponentEditContract;
import com.meltetec.shoplnk.mvp.ui.activity.GalleryComponentEditActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = GalleryComponentEditModule.class, dependencies = AppComponent.class)
public interface GalleryComponentEditComponent {
    void inject(GalleryComponentEditActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binding the View here makes GalleryComponentEditContract.View injectable; it must be set
         * before build.
         */
        @BindsInstance
        GalleryComponentEditComponent.Builder view(GalleryComponentEditContract.View view);

        GalleryComponentEditComponent.Builder appComponent(AppComponent appComponent);

        GalleryComponentEditComponent build();
    }
}
