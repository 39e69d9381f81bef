/*
 * Dagger component that injects HomeGalleryEditActivity, combining HomeGalleryEditModule with
 * objects exposed by AppComponent; @ActivityScope bindings live once per built component.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.HomeGalleryEditModule;
import com.meltetec.shoplnk.mvp.contract.HomeGalleryEditContract;
import com.meltetec.shoplnk.mvp.ui.activity.HomeGalleryEditActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = HomeGalleryEditModule.class, dependencies = AppComponent.class)
public interface HomeGalleryEditComponent {
    void inject(HomeGalleryEditActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Puts the given view into the graph as HomeGalleryEditContract.View, so the module and
         * any injected class can request it.
         */
        @BindsInstance
        HomeGalleryEditComponent.Builder view(HomeGalleryEditContract.View view);

        HomeGalleryEditComponent.Builder appComponent(AppComponent appComponent);

        HomeGalleryEditComponent build();
    }
}
