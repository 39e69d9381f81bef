/*
 * Supplies GalleryPageActivity's injected members from GalleryPageModule plus the dependencies
 * AppComponent exposes, one graph per built component.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.GalleryPageModule;
import com.meltetec.shoplnk.mvp.contract.GalleryPageContract;
import com.meltetec.shoplnk.mvp.ui.activity.GalleryPageActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = GalleryPageModule.class, dependencies = AppComponent.class)
public interface GalleryPageComponent {
    void inject(GalleryPageActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The View is bound directly; Dagger's build throws if it is missing.
         */
        @BindsInstance
        GalleryPageComponent.Builder view(GalleryPageContract.View view);

        GalleryPageComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Each call yields a fresh graph with its own scoped instances.
         */
        GalleryPageComponent build();
    }
}
