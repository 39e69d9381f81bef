/*
 * Supplies a ProductPageActivity with its presenter. create wraps a provider, and injectMembers
 * takes a presenter from it and sets it through the base activity's injector.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.shoplnk.mvp.presenter.ProductPagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProductPageActivity_MembersInjector implements MembersInjector<ProductPageActivity> {
  private final Provider<ProductPagePresenter> mPresenterProvider;

  public ProductPageActivity_MembersInjector(Provider<ProductPagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProductPageActivity> create(
      Provider<ProductPagePresenter> mPresenterProvider) {
    return new ProductPageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProductPageActivity instance) {
    // Asks the provider for a presenter on each call; whether that is a new instance depends on
    // the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
