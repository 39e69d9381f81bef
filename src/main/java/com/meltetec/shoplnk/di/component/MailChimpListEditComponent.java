/*
 * Dagger component that injects MailChimpListEditActivity, combining MailChimpListEditModule with
 * objects exposed by AppComponent; @ActivityScope bindings are kept once per built component.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.MailChimpListEditModule;
import com.meltetec.shoplnk.mvp.contract.MailChimpListEditContract;
import com.meltetec.shoplnk.mvp.ui.activity.MailChimpListEditActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = MailChimpListEditModule.class, dependencies = AppComponent.class)
public interface MailChimpListEditComponent {
    void inject(MailChimpListEditActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the given view as MailChimpListEditContract.View so the module's providers can
         * depend on it.
         */
        @BindsInstance
        MailChimpListEditComponent.Builder view(MailChimpListEditContract.View view);

        MailChimpListEditComponent.Builder appComponent(AppComponent appComponent);

        MailChimpListEditComponent build();
    }
}
