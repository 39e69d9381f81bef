/*
 * Dagger component for ContactAndSubsActivity: ContactAndSubsModule provides the screen's objects,
 * AppComponent the app-level ones it exposes.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.ContactAndSubsModule;
import com.meltetec.shoplnk.mvp.contract.ContactAndSubsContract;
import com.meltetec.shoplnk.mvp.ui.activity.ContactAndSubsActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ContactAndSubsModule.class, dependencies = AppComponent.class)
public interface ContactAndSubsComponent {
    void inject(ContactAndSubsActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binding the View here lets module providers take ContactAndSubsContract.View as a
         * parameter.
         */
        @BindsInstance
        ContactAndSubsComponent.Builder view(ContactAndSubsContract.View view);

        ContactAndSubsComponent.Builder appComponent(AppComponent appComponent);

        ContactAndSubsComponent build();
    }
}
