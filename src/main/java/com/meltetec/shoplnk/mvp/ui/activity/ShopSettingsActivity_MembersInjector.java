/*
 * Fills the presenter field of a ShopSettingsActivity through BaseActivity's injector. The
 * provider is stored and asked for an instance on each injectMembers call, so whether activities
 * share a presenter depends on the provider's scoping.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.shoplnk.mvp.presenter.ShopSettingsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopSettingsActivity_MembersInjector implements MembersInjector<ShopSettingsActivity> {
  private final Provider<ShopSettingsPresenter> mPresenterProvider;

  public ShopSettingsActivity_MembersInjector(Provider<ShopSettingsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShopSettingsActivity> create(
      Provider<ShopSettingsPresenter> mPresenterProvider) {
    return new ShopSettingsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShopSettingsActivity instance) {
    // The provider is asked here rather than in the constructor, so each injection gets whatever
    // instance the provider hands out at that time.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
