/*
 * Activity-scoped Dagger component: FormEditActivity gets its injected members from FormEditModule
 * and from what AppComponent exposes.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.FormEditModule;
import com.meltetec.shoplnk.mvp.contract.FormEditContract;
import com.meltetec.shoplnk.mvp.ui.activity.FormEditActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = FormEditModule.class, dependencies = AppComponent.class)
public interface FormEditComponent {
    void inject(FormEditActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        FormEditComponent.Builder view(FormEditContract.View view);

        FormEditComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Fails with IllegalStateException unless view and appComponent were both given.
         */
        FormEditComponent build();
    }
}
