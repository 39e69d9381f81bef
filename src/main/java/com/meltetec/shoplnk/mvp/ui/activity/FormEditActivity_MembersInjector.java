/*
 * Supplies FormEditActivity's presenter: create wraps a Provider, and each injectMembers call
 * takes a FormEditPresenter from it and stores it through BaseActivity's presenter injection.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.shoplnk.mvp.presenter.FormEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FormEditActivity_MembersInjector implements MembersInjector<FormEditActivity> {
  private final Provider<FormEditPresenter> mPresenterProvider;

  public FormEditActivity_MembersInjector(Provider<FormEditPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FormEditActivity> create(
      Provider<FormEditPresenter> mPresenterProvider) {
    return new FormEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FormEditActivity instance) {
    // The provider is asked again on every call, so whether one presenter instance is shared
    // depends on that provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
