/*
 * Injects a ProductLibraryActivity's presenter. The static create factory wraps a Provider of
 * ProductLibraryPresenter, and injectMembers takes one presenter from it and passes it, with the
 * activity, to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.shoplnk.mvp.presenter.ProductLibraryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductLibraryActivity_MembersInjector implements MembersInjector<ProductLibraryActivity> {
  private final Provider<ProductLibraryPresenter> mPresenterProvider;

  public ProductLibraryActivity_MembersInjector(
      Provider<ProductLibraryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProductLibraryActivity> create(
      Provider<ProductLibraryPresenter> mPresenterProvider) {
    return new ProductLibraryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProductLibraryActivity instance) {
    // get is called on every injection, so the provider's binding scope decides whether each
    // injection gets a new presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
