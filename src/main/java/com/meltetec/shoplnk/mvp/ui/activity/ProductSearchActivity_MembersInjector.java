/*
 * Supplies a ProductSearchActivity with its presenter. create wraps a provider, and injectMembers
 * takes a presenter from it and sets it through the base activity's injector.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.shoplnk.mvp.presenter.ProductSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProductSearchActivity_MembersInjector implements MembersInjector<ProductSearchActivity> {
  private final Provider<ProductSearchPresenter> mPresenterProvider;

  public ProductSearchActivity_MembersInjector(
      Provider<ProductSearchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProductSearchActivity> create(
      Provider<ProductSearchPresenter> mPresenterProvider) {
    return new ProductSearchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProductSearchActivity instance) {
    // Calls the provider each time members are injected; the presenter's lifetime depends on how
    // that provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
