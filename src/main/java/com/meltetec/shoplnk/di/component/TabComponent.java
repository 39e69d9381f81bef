/*
 * FragmentScope Dagger component that injects TabFragment from TabModule, the bound view and
 * AppComponent.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.meltetec.shoplnk.di.module.TabModule;
import com.meltetec.shoplnk.mvp.contract.TabContract;
import com.meltetec.shoplnk.mvp.ui.fragment.TabFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = TabModule.class, dependencies = AppComponent.class)
public interface TabComponent {
    void inject(TabFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        TabComponent.Builder view(TabContract.View view);

        TabComponent.Builder appComponent(AppComponent appComponent);

        TabComponent build();
    }
}
