/*
 * Fragment-scoped Dagger component that supplies DeviceFragment's injected members from
 * DeviceModule and AppComponent.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.meltetec.shoplnk.di.module.DeviceModule;
import com.meltetec.shoplnk.mvp.contract.DeviceContract;
import com.meltetec.shoplnk.mvp.ui.fragment.DeviceFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = DeviceModule.class, dependencies = AppComponent.class)
public interface DeviceComponent {
    void inject(DeviceFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * The fragment's View is bound here and must be set before build.
         */
        @BindsInstance
        DeviceComponent.Builder view(DeviceContract.View view);

        DeviceComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Each call returns a separate graph with its own scoped objects.
         */
        DeviceComponent build();
    }
}
