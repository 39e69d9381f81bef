/*
 * Dagger binding: wherever a component with this module injects
 * NotificationSettingsContract.Model, it supplies NotificationSettingsModel.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.NotificationSettingsContract;
import com.meltetec.shoplnk.mvp.model.NotificationSettingsModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class NotificationSettingsModule {

    @Binds
    abstract NotificationSettingsContract.Model bindNotificationSettingsModel(NotificationSettingsModel model);
}
