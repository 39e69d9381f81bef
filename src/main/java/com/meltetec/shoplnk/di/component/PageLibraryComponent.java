/*
 * Dagger component that injects PageLibraryActivity using PageLibraryModule plus the objects
 * AppComponent exposes, with @ActivityScope bindings held once per built component.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.PageLibraryModule;
import com.meltetec.shoplnk.mvp.contract.PageLibraryContract;
import com.meltetec.shoplnk.mvp.ui.activity.PageLibraryActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = PageLibraryModule.class, dependencies = AppComponent.class)
public interface PageLibraryComponent {
    void inject(PageLibraryActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        PageLibraryComponent.Builder view(PageLibraryContract.View view);

        PageLibraryComponent.Builder appComponent(AppComponent appComponent);

        /**
         * The generated build() throws IllegalStateException unless view and appComponent were
         * both supplied.
         */
        PageLibraryComponent build();
    }
}
