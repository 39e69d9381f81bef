/*
 * Fragment-scoped Dagger component injecting ContactFragment from ContactModule and AppComponent's
 * exposed dependencies.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.meltetec.shoplnk.di.module.ContactModule;
import com.meltetec.shoplnk.mvp.contract.ContactContract;
import com.meltetec.shoplnk.mvp.ui.fragment.ContactFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = ContactModule.class, dependencies = AppComponent.class)
public interface ContactComponent {
    void inject(ContactFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Binds the fragment's View instance into the graph; it must be set before build.
         */
        @BindsInstance
        ContactComponent.Builder view(ContactContract.View view);

        ContactComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Each call creates a new graph with its own fragment-scoped instances.
         */
        ContactComponent build();
    }
}
