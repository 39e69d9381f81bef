/*
 * Supplies ShopTabFragment's presenter: create wraps a Provider, and injectMembers takes one
 * ShopTabPresenter from it and passes it to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.meltetec.shoplnk.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.meltetec.shoplnk.mvp.presenter.ShopTabPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopTabFragment_MembersInjector implements MembersInjector<ShopTabFragment> {
  private final Provider<ShopTabPresenter> mPresenterProvider;

  public ShopTabFragment_MembersInjector(Provider<ShopTabPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShopTabFragment> create(
      Provider<ShopTabPresenter> mPresenterProvider) {
    return new ShopTabFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShopTabFragment instance) {
    // The provider is asked again on each call, so injecting twice may hand over a different
    // presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
