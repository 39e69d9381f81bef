/*
 * Gives SEOSettingsActivity its presenter from a Dagger Provider. create wraps the provider, and
 * injectMembers takes a presenter from it and stores it through BaseActivity's injector.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.shoplnk.mvp.presenter.SEOSettingsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SEOSettingsActivity_MembersInjector implements MembersInjector<SEOSettingsActivity> {
  private final Provider<SEOSettingsPresenter> mPresenterProvider;

  public SEOSettingsActivity_MembersInjector(Provider<SEOSettingsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SEOSettingsActivity> create(
      Provider<SEOSettingsPresenter> mPresenterProvider) {
    return new SEOSettingsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SEOSettingsActivity instance) {
    // get() is called on every injection; whether it returns a new presenter depends on how the
    // provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
