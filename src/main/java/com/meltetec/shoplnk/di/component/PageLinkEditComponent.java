/*
 * Dagger component that injects PageLinkEditActivity, drawing on PageLinkEditModule and on
 * AppComponent's exposed objects; @ActivityScope bindings live once per built component.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.PageLinkEditModule;
import com.meltetec.shoplnk.mvp.contract.PageLinkEditContract;
import com.meltetec.shoplnk.mvp.ui.activity.PageLinkEditActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = PageLinkEditModule.class, dependencies = AppComponent.class)
public interface PageLinkEditComponent {
    void inject(PageLinkEditActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the given view as PageLinkEditContract.View so the module and injected classes can
         * request it.
         */
        @BindsInstance
        PageLinkEditComponent.Builder view(PageLinkEditContract.View view);

        PageLinkEditComponent.Builder appComponent(AppComponent appComponent);

        PageLinkEditComponent build();
    }
}
