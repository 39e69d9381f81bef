/*
 * Gives BioButtonEditActivity its presenter: injectMembers takes a value from the provider and
 * hands it to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.shoplnk.mvp.presenter.BioButtonEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BioButtonEditActivity_MembersInjector implements MembersInjector<BioButtonEditActivity> {
  private final Provider<BioButtonEditPresenter> mPresenterProvider;

  public BioButtonEditActivity_MembersInjector(
      Provider<BioButtonEditPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BioButtonEditActivity> create(
      Provider<BioButtonEditPresenter> mPresenterProvider) {
    return new BioButtonEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BioButtonEditActivity instance) {
    // get() is called on every injection, so whether instances are shared depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
