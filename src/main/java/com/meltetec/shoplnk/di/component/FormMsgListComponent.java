/*
 * Injects FormMsgListActivity with objects from FormMsgListModule and AppComponent, binding the
 * View when the component is built.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.FormMsgListModule;
import com.meltetec.shoplnk.mvp.contract.FormMsgListContract;
import com.meltetec.shoplnk.mvp.ui.activity.FormMsgListActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = FormMsgListModule.class, dependencies = AppComponent.class)
public interface FormMsgListComponent {
    void inject(FormMsgListActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The View goes into the graph as it is, letting module providers depend on it.
         */
        @BindsInstance
        FormMsgListComponent.Builder view(FormMsgListContract.View view);

        /**
         * Without this dependency, build throws IllegalStateException.
         */
        FormMsgListComponent.Builder appComponent(AppComponent appComponent);

        FormMsgListComponent build();
    }
}
