/*
 * Dagger binding: a component with this module answers every request for FormMsgListContract.Model
 * with FormMsgListModel.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.FormMsgListContract;
import com.meltetec.shoplnk.mvp.model.FormMsgListModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class FormMsgListModule {

    @Binds
    abstract FormMsgListContract.Model bindFormMsgListModel(FormMsgListModel model);
}
