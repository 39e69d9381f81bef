/*
 * Supplies DeviceFragment with its presenter. On each injectMembers call it takes one from the
 * stored provider and sets it through the base fragment's presenter injector. Both the constructor
 * and create only store the provider.
 */
package com.meltetec.shoplnk.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.meltetec.shoplnk.mvp.presenter.DevicePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceFragment_MembersInjector implements MembersInjector<DeviceFragment> {
  private final Provider<DevicePresenter> mPresenterProvider;

  public DeviceFragment_MembersInjector(Provider<DevicePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DeviceFragment> create(
      Provider<DevicePresenter> mPresenterProvider) {
    return new DeviceFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DeviceFragment instance) {
    // get is called once per injection, so the provider's scope decides whether a presenter is
    // shared.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
