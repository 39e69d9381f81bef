/*
 * Dagger component injecting ShopSettingsActivity from ShopSettingsModule's bindings, the view
 * passed to the builder and AppComponent's exposed objects.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.ShopSettingsModule;
import com.meltetec.shoplnk.mvp.contract.ShopSettingsContract;
import com.meltetec.shoplnk.mvp.ui.activity.ShopSettingsActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ShopSettingsModule.class, dependencies = AppComponent.class)
public interface ShopSettingsComponent {
    void inject(ShopSettingsActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        ShopSettingsComponent.Builder view(ShopSettingsContract.View view);

        ShopSettingsComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Fails with IllegalStateException if view or appComponent is missing; otherwise returns a
         * fresh component ready for inject.
         */
        ShopSettingsComponent build();
    }
}
