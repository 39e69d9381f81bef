/*
 * Gives a FacebookPixelActivity its presenter. The Dagger component builds this injector around a
 * provider, and injectMembers takes a FacebookPixelPresenter from it and passes it to the base
 * activity's presenter setter.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.shoplnk.mvp.presenter.FacebookPixelPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FacebookPixelActivity_MembersInjector implements MembersInjector<FacebookPixelActivity> {
  private final Provider<FacebookPixelPresenter> mPresenterProvider;

  public FacebookPixelActivity_MembersInjector(Provider<FacebookPixelPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FacebookPixelActivity> create(
      Provider<FacebookPixelPresenter> mPresenterProvider) {
    return new FacebookPixelActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FacebookPixelActivity instance) {
    // One get() per injection; whether that yields a shared or a fresh presenter depends on how
    // the provider is bound.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
