/*
 * Supplies a ProductImageActivity with its presenter through Dagger. The provider given to create
 * is kept, and each injectMembers call takes one presenter from it and passes that to the base
 * activity's presenter injection.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.shoplnk.mvp.presenter.ProductImagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductImageActivity_MembersInjector implements MembersInjector<ProductImageActivity> {
  private final Provider<ProductImagePresenter> mPresenterProvider;

  public ProductImageActivity_MembersInjector(Provider<ProductImagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProductImageActivity> create(
      Provider<ProductImagePresenter> mPresenterProvider) {
    return new ProductImageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProductImageActivity instance) {
    // Each call fetches from the provider again, so whether injections share one presenter depends
    // on that provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
