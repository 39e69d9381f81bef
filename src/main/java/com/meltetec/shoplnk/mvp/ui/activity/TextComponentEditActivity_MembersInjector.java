/*
 * Supplies a TextComponentEditActivity with its presenter. create wraps a presenter Provider, and
 * injectMembers takes an instance from it and hands it to the base activity's injector.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.shoplnk.mvp.presenter.TextComponentEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TextComponentEditActivity_MembersInjector implements MembersInjector<TextComponentEditActivity> {
  private final Provider<TextComponentEditPresenter> mPresenterProvider;

  public TextComponentEditActivity_MembersInjector(
      Provider<TextComponentEditPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TextComponentEditActivity> create(
      Provider<TextComponentEditPresenter> mPresenterProvider) {
    return new TextComponentEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TextComponentEditActivity instance) {
    // Calls the provider on every injection, so what each call returns depends on how the provider
    // is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
