/*
 * Dagger component that injects ImageComponentEditActivity, combining ImageComponentEditModule
 * with the objects AppComponent exposes; @ActivityScope bindings are cached per built component.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.ImageComponentEditModule;
import com.meltetec.shoplnk.mvp.contract.ImageComponentEditContract;
import com.meltetec.shoplnk.mvp.ui.activity.ImageComponentEditActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ImageComponentEditModule.class, dependencies = AppComponent.class)
public interface ImageComponentEditComponent {
    void inject(ImageComponentEditActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        ImageComponentEditComponent.Builder view(ImageComponentEditContract.View view);

        ImageComponentEditComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Generated build() checks that both view and appComponent were set and throws
         * IllegalStateException if either is missing.
         */
        ImageComponentEditComponent build();
    }
}
