/*
 * Supplies a ShopMenuFragment with its presenter. The instance keeps a Provider; each
 * injectMembers call takes a presenter from it and stores it in the fragment's mPresenter through
 * the base fragment injector. create is a static factory that wraps the given provider.
 */
package com.meltetec.shoplnk.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.meltetec.shoplnk.mvp.presenter.ShopMenuPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShopMenuFragment_MembersInjector implements MembersInjector<ShopMenuFragment> {
  private final Provider<ShopMenuPresenter> mPresenterProvider;

  public ShopMenuFragment_MembersInjector(Provider<ShopMenuPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShopMenuFragment> create(
      Provider<ShopMenuPresenter> mPresenterProvider) {
    return new ShopMenuFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShopMenuFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
