/*
 * Dagger binding: a component with this module answers every request for PageDetailContract.Model
 * with PageDetailModel.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.PageDetailContract;
import com.meltetec.shoplnk.mvp.model.PageDetailModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PageDetailModule {

    @Binds
    abstract PageDetailContract.Model bindPageDetailModel(PageDetailModel model);
}
