/*
 * Supplies a ShopPageFragment with its presenter. The instance keeps a Provider; each
 * injectMembers call takes a presenter from it and stores it in the fragment's mPresenter through
 * the base fragment injector. create is a static factory that wraps the given provider.
 */
package com.meltetec.shoplnk.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.meltetec.shoplnk.mvp.presenter.ShopPagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShopPageFragment_MembersInjector implements MembersInjector<ShopPageFragment> {
  private final Provider<ShopPagePresenter> mPresenterProvider;

  public ShopPageFragment_MembersInjector(Provider<ShopPagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShopPageFragment> create(
      Provider<ShopPagePresenter> mPresenterProvider) {
    return new ShopPageFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShopPageFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
