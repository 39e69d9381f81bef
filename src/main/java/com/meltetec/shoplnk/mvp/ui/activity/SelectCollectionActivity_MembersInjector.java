/*
 * Dagger members injector for SelectCollectionActivity. create wraps a presenter provider, and
 * injectMembers takes a presenter from it and hands that presenter to the base activity's injector
 * to set the activity's presenter field.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.shoplnk.mvp.presenter.SelectCollectionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectCollectionActivity_MembersInjector implements MembersInjector<SelectCollectionActivity> {
  private final Provider<SelectCollectionPresenter> mPresenterProvider;

  public SelectCollectionActivity_MembersInjector(
      Provider<SelectCollectionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectCollectionActivity> create(
      Provider<SelectCollectionPresenter> mPresenterProvider) {
    return new SelectCollectionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectCollectionActivity instance) {
    // Calls get() once per injection; whether this yields a new instance depends on the provider's
    // scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
