/*
 * FragmentScope Dagger graph that injects SubscribeFragment using SubscribeModule's bindings plus
 * the builder's view and AppComponent.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.meltetec.shoplnk.di.module.SubscribeModule;
import com.meltetec.shoplnk.mvp.contract.SubscribeContract;
import com.meltetec.shoplnk.mvp.ui.fragment.SubscribeFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = SubscribeModule.class, dependencies = AppComponent.class)
public interface SubscribeComponent {
    void inject(SubscribeFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        SubscribeComponent.Builder view(SubscribeContract.View view);

        /**
         * Required before build(), otherwise IllegalStateException; only what AppComponent
         * declares is reachable from this graph.
         */
        SubscribeComponent.Builder appComponent(AppComponent appComponent);

        SubscribeComponent build();
    }
}
