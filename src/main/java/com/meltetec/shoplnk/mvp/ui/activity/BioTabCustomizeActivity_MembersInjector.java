/*
 * Supplies the activity's presenter through Dagger members injection. create wraps a Provider of
 * BioTabCustomizePresenter, and injectMembers takes one presenter from it and hands it to the base
 * activity's injector to set as mPresenter.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.shoplnk.mvp.presenter.BioTabCustomizePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BioTabCustomizeActivity_MembersInjector implements MembersInjector<BioTabCustomizeActivity> {
  private final Provider<BioTabCustomizePresenter> mPresenterProvider;

  public BioTabCustomizeActivity_MembersInjector(
      Provider<BioTabCustomizePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BioTabCustomizeActivity> create(
      Provider<BioTabCustomizePresenter> mPresenterProvider) {
    return new BioTabCustomizeActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * Calls get() on every injection; whether that returns a new presenter depends on the provider's
   * scope.
   */
  @Override
  public void injectMembers(BioTabCustomizeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
