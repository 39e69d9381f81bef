/*
 * FragmentScope Dagger graph that injects SocialFragment from SocialModule, the bound view and
 * AppComponent.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.meltetec.shoplnk.di.module.SocialModule;
import com.meltetec.shoplnk.mvp.contract.SocialContract;
import com.meltetec.shoplnk.mvp.ui.fragment.SocialFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = SocialModule.class, dependencies = AppComponent.class)
public interface SocialComponent {
    void inject(SocialFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Puts this view instance into the graph so injected objects needing SocialContract.View
         * receive it.
         */
        @BindsInstance
        SocialComponent.Builder view(SocialContract.View view);

        SocialComponent.Builder appComponent(AppComponent appComponent);

        SocialComponent build();
    }
}
