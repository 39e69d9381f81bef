/*
 * Supplies BioPageEditActivity's presenter. It holds a Provider of BioPageEditPresenter, and
 * injectMembers hands that provider's get() result to the base activity's presenter injector, so
 * each injection takes whatever instance the provider returns.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.shoplnk.mvp.presenter.BioPageEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class BioPageEditActivity_MembersInjector implements MembersInjector<BioPageEditActivity> {
  private final Provider<BioPageEditPresenter> mPresenterProvider;

  public BioPageEditActivity_MembersInjector(Provider<BioPageEditPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BioPageEditActivity> create(
      Provider<BioPageEditPresenter> mPresenterProvider) {
    return new BioPageEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BioPageEditActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
