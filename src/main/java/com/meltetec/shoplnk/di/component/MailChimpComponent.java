/*
 * Dagger component that injects MailChimpActivity from MailChimpModule and the objects
 * AppComponent exposes, caching @ActivityScope bindings per built component.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.MailChimpModule;
import com.meltetec.shoplnk.mvp.contract.MailChimpContract;
import com.meltetec.shoplnk.mvp.ui.activity.MailChimpActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = MailChimpModule.class, dependencies = AppComponent.class)
public interface MailChimpComponent {
    void inject(MailChimpActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        MailChimpComponent.Builder view(MailChimpContract.View view);

        MailChimpComponent.Builder appComponent(AppComponent appComponent);

        MailChimpComponent build();
    }
}
