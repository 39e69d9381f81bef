/*
 * Supplies the activity's presenter. Each injectMembers call takes one instance from the provider
 * and assigns it through BaseActivity's presenter setter, which sets mPresenter once
 * setupActivityComponent injects.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.shoplnk.mvp.presenter.ButtonCustomizePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ButtonCustomizeActivity_MembersInjector implements MembersInjector<ButtonCustomizeActivity> {
  private final Provider<ButtonCustomizePresenter> mPresenterProvider;

  public ButtonCustomizeActivity_MembersInjector(
      Provider<ButtonCustomizePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ButtonCustomizeActivity> create(
      Provider<ButtonCustomizePresenter> mPresenterProvider) {
    return new ButtonCustomizeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ButtonCustomizeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
