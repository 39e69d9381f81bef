/*
 * Wires SaleChannelEditActivity through Dagger: the builder takes the screen's view and the
 * AppComponent, build() creates the graph, and inject then fills the activity's @Inject fields.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.SaleChannelEditModule;
import com.meltetec.shoplnk.mvp.contract.SaleChannelEditContract;
import com.meltetec.shoplnk.mvp.ui.activity.SaleChannelEditActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SaleChannelEditModule.class, dependencies = AppComponent.class)
public interface SaleChannelEditComponent {
    void inject(SaleChannelEditActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        SaleChannelEditComponent.Builder view(SaleChannelEditContract.View view);

        /**
         * Required, like view: build() throws IllegalStateException if either was never set, and
         * only what AppComponent exposes reaches this graph.
         */
        SaleChannelEditComponent.Builder appComponent(AppComponent appComponent);

        SaleChannelEditComponent build();
    }
}
