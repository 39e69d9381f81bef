/*
 * Injects the presenter into a ManageLabelActivity: the provider is kept from construction, and
 * each injectMembers call takes one presenter from it and passes it to the base activity's
 * injector for the mPresenter field.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.shoplnk.mvp.presenter.ManageLabelPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageLabelActivity_MembersInjector implements MembersInjector<ManageLabelActivity> {
  private final Provider<ManageLabelPresenter> mPresenterProvider;

  public ManageLabelActivity_MembersInjector(Provider<ManageLabelPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ManageLabelActivity> create(
      Provider<ManageLabelPresenter> mPresenterProvider) {
    return new ManageLabelActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ManageLabelActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
