/*
 * Dagger component behind ChooseMailChimpContentActivity: ChooseMailChimpContentModule's bindings
 * and AppComponent's exposed dependencies are combined into one activity-scoped graph.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.ChooseMailChimpContentModule;
import com.meltetec.shoplnk.mvp.contract.ChooseMailChimpContentContract;
import com.meltetec.shoplnk.mvp.ui.activity.ChooseMailChimpContentActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ChooseMailChimpContentModule.class, dependencies = AppComponent.class)
public interface ChooseMailChimpContentComponent {
    void inject(ChooseMailChimpContentActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The View given here is bound as it is, so providers in the module can receive it.
         */
        @BindsInstance
        ChooseMailChimpContentComponent.Builder view(ChooseMailChimpContentContract.View view);

        ChooseMailChimpContentComponent.Builder appComponent(AppComponent appComponent);

        ChooseMailChimpContentComponent build();
    }
}
