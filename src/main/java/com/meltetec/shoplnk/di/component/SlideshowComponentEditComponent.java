/*
 * Dagger component that injects SlideshowComponentEditActivity, combining
 * SlideshowComponentEditModule's bindings with the view and AppComponent supplied to the builder.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.SlideshowComponentEditModule;
import com.meltetec.shoplnk.mvp.contract.SlideshowComponentEditContract;
import com.meltetec.shoplnk.mvp.ui.activity.SlideshowComponentEditActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SlideshowComponentEditModule.class, dependencies = AppComponent.class)
public interface SlideshowComponentEditComponent {
    void inject(SlideshowComponentEditActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        SlideshowComponentEditComponent.Builder view(SlideshowComponentEditContract.View view);

        SlideshowComponentEditComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Throws IllegalStateException when view or appComponent was not called; each call creates
         * a separate graph whose ActivityScope objects are not shared with others.
         */
        SlideshowComponentEditComponent build();
    }
}
