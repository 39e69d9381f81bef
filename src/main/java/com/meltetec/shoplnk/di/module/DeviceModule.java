/*
 * Dagger module that answers DeviceContract.Model requests with a DeviceModel.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.DeviceContract;
import com.meltetec.shoplnk.mvp.model.DeviceModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class DeviceModule {

    @Binds
    abstract DeviceContract.Model bindDeviceModel(DeviceModel model);
}
