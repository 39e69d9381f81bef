/*
 * Dagger binding: wherever a component with this module injects PagePreviewContract.Model, it
 * supplies PagePreviewModel.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.PagePreviewContract;
import com.meltetec.shoplnk.mvp.model.PagePreviewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PagePreviewModule {

    @Binds
    abstract PagePreviewContract.Model bindPagePreviewModel(PagePreviewModel model);
}
