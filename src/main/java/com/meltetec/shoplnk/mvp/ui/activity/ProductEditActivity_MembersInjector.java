/*
 * Gives a ProductEditActivity its presenter: create wraps a presenter provider, and each
 * injectMembers call takes one instance from it and passes it to the base activity's presenter
 * setter.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.shoplnk.mvp.presenter.ProductEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductEditActivity_MembersInjector implements MembersInjector<ProductEditActivity> {
  private final Provider<ProductEditPresenter> mPresenterProvider;

  public ProductEditActivity_MembersInjector(Provider<ProductEditPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProductEditActivity> create(
      Provider<ProductEditPresenter> mPresenterProvider) {
    return new ProductEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProductEditActivity instance) {
    // get() is called once per injection; whether it returns a new or a shared presenter depends
    // on how the provider is bound.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
