/*
 * Dagger component injecting FacebookPixelActivity with FacebookPixelModule's bindings and the
 * dependencies AppComponent exposes, scoped to the activity.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.FacebookPixelModule;
import com.meltetec.shoplnk.mvp.contract.FacebookPixelContract;
import com.meltetec.shoplnk.mvp.ui.activity.FacebookPixelActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = FacebookPixelModule.class, dependencies = AppComponent.class)
public interface FacebookPixelComponent {
    void inject(FacebookPixelActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        FacebookPixelComponent.Builder view(FacebookPixelContract.View view);

        /**
         * Required dependency; Dagger's build throws IllegalStateException without it.
         */
        FacebookPixelComponent.Builder appComponent(AppComponent appComponent);

        FacebookPixelComponent build();
    }
}
