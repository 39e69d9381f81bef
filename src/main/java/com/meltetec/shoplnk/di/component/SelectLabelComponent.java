/*
 * Builds the Dagger graph that fills SelectLabelActivity's @Inject fields from SelectLabelModule
 * and AppComponent.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.SelectLabelModule;
import com.meltetec.shoplnk.mvp.contract.SelectLabelContract;
import com.meltetec.shoplnk.mvp.ui.activity.SelectLabelActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SelectLabelModule.class, dependencies = AppComponent.class)
public interface SelectLabelComponent {
    void inject(SelectLabelActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        SelectLabelComponent.Builder view(SelectLabelContract.View view);

        /**
         * Component dependency: the graph can only use the provision methods AppComponent
         * declares, and build() throws IllegalStateException without it.
         */
        SelectLabelComponent.Builder appComponent(AppComponent appComponent);

        SelectLabelComponent build();
    }
}
