/*
 * Dagger module binding TextComponentEditContract.Model to TextComponentEditModel, so an injection
 * of the contract type receives that implementation class.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.TextComponentEditContract;
import com.meltetec.shoplnk.mvp.model.TextComponentEditModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class TextComponentEditModule {

    @Binds
    abstract TextComponentEditContract.Model bindTextComponentEditModel(TextComponentEditModel model);
}
