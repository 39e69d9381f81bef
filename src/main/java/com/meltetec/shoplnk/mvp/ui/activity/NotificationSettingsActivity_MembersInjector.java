/*
 * Supplies a NotificationSettingsActivity with its presenter: the provider passed to the
 * constructor or to create is kept. Each injectMembers call fetches a presenter from it and sets
 * it through the base activity's injector for mPresenter. Nothing else on the activity is injected
 * here.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.shoplnk.mvp.presenter.NotificationSettingsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationSettingsActivity_MembersInjector implements MembersInjector<NotificationSettingsActivity> {
  private final Provider<NotificationSettingsPresenter> mPresenterProvider;

  public NotificationSettingsActivity_MembersInjector(
      Provider<NotificationSettingsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NotificationSettingsActivity> create(
      Provider<NotificationSettingsPresenter> mPresenterProvider) {
    return new NotificationSettingsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NotificationSettingsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
