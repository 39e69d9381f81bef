/*
 * Dagger binding: a component with this module answers every request for SelectLabelContract.Model
 * with SelectLabelModel.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.SelectLabelContract;
import com.meltetec.shoplnk.mvp.model.SelectLabelModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SelectLabelModule {

    @Binds
    abstract SelectLabelContract.Model bindSelectLabelModel(SelectLabelModel model);
}
