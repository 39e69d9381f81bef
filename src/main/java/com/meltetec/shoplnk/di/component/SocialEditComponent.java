/*
 * Dagger component injecting SocialEditActivity; the builder takes the view and AppComponent, then
 * build() and inject follow in that order.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.SocialEditModule;
import com.meltetec.shoplnk.mvp.contract.SocialEditContract;
import com.meltetec.shoplnk.mvp.ui.activity.SocialEditActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SocialEditModule.class, dependencies = AppComponent.class)
public interface SocialEditComponent {
    void inject(SocialEditActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the given instance itself; anything injected that asks for SocialEditContract.View
         * receives this object.
         */
        @BindsInstance
        SocialEditComponent.Builder view(SocialEditContract.View view);

        SocialEditComponent.Builder appComponent(AppComponent appComponent);

        SocialEditComponent build();
    }
}
