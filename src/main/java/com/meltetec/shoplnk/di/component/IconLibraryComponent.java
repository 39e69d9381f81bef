/*
 * Dagger component that injects IconLibraryActivity, drawing on IconLibraryModule and on
 * AppComponent's exposed objects, with @ActivityScope bindings kept once per built component.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.IconLibraryModule;
import com.meltetec.shoplnk.mvp.contract.IconLibraryContract;
import com.meltetec.shoplnk.mvp.ui.activity.IconLibraryActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = IconLibraryModule.class, dependencies = AppComponent.class)
public interface IconLibraryComponent {
    void inject(IconLibraryActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        IconLibraryComponent.Builder view(IconLibraryContract.View view);

        IconLibraryComponent.Builder appComponent(AppComponent appComponent);

        IconLibraryComponent build();
    }
}
