/*
 * Dagger graph for TemplateFragment under FragmentScope, fed the view and AppComponent through its
 * builder.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.meltetec.shoplnk.di.module.TemplateModule;
import com.meltetec.shoplnk.mvp.contract.TemplateContract;
import com.meltetec.shoplnk.mvp.ui.fragment.TemplateFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = TemplateModule.class, dependencies = AppComponent.class)
public interface TemplateComponent {
    void inject(TemplateFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Binds this view instance so injected objects needing TemplateContract.View get the same
         * object.
         */
        @BindsInstance
        TemplateComponent.Builder view(TemplateContract.View view);

        TemplateComponent.Builder appComponent(AppComponent appComponent);

        TemplateComponent build();
    }
}
