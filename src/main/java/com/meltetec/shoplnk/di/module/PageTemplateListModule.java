/*
 * Dagger binding: a component with this module answers every request for
 * PageTemplateListContract.Model with PageTemplateListModel.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.PageTemplateListContract;
import com.meltetec.shoplnk.mvp.model.PageTemplateListModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PageTemplateListModule {

    @Binds
    abstract PageTemplateListContract.Model bindPageTemplateListModel(PageTemplateListModel model);
}
