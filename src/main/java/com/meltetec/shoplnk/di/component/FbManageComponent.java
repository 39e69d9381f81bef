/*
 * Builds FbManageActivity's injection graph from FbManageModule plus AppComponent's exposed
 * objects.
 */
package com.meltetec.shoplnk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.shoplnk.di.module.FbManageModule;
import com.meltetec.shoplnk.mvp.contract.FbManageContract;
import com.meltetec.shoplnk.mvp.ui.activity.FbManageActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = FbManageModule.class, dependencies = AppComponent.class)
public interface FbManageComponent {
    void inject(FbManageActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the View instance so module providers can take FbManageContract.View.
         */
        @BindsInstance
        FbManageComponent.Builder view(FbManageContract.View view);

        FbManageComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Returns a new component per call, each with its own activity-scoped instances.
         */
        FbManageComponent build();
    }
}
