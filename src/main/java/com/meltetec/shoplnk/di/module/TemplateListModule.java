/*
 * Dagger module binding TemplateListContract.Model to TemplateListModel; @Binds uses only the
 * parameter's type, not its name.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.TemplateListContract;
import com.meltetec.shoplnk.mvp.model.TemplateListModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class TemplateListModule {

    @Binds
    abstract TemplateListContract.Model bindTemplateListModel(TemplateListModel mode);
}
