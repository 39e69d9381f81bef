/*
 * Wires ContactPageEditActivity's injected objects from ContactPageEditModule and AppComponent,
 * with the View bound when the component is built.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.ContactPageEditModule;
import com.meltetec.shoplnk.mvp.contract.ContactPageEditContract;
import com.meltetec.shoplnk.mvp.ui.activity.ContactPageEditActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ContactPageEditModule.class, dependencies = AppComponent.class)
public interface ContactPageEditComponent {
    void inject(ContactPageEditActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        ContactPageEditComponent.Builder view(ContactPageEditContract.View view);

        /**
         * Required dependency; missing it makes build throw IllegalStateException.
         */
        ContactPageEditComponent.Builder appComponent(AppComponent appComponent);

        ContactPageEditComponent build();
    }
}
