/*
 * Dagger binding: a component with this module answers every request for
 * PageLinkEditContract.Model with PageLinkEditModel.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.PageLinkEditContract;
import com.meltetec.shoplnk.mvp.model.PageLinkEditModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PageLinkEditModule {

    @Binds
    abstract PageLinkEditContract.Model bindPageLinkEditModel(PageLinkEditModel model);
}
