/*
 * Supplies UrlBuilderActivity with its presenter through Dagger's MembersInjector interface,
 * taking a UrlBuilderPresenter from the provider and storing it through
 * BaseActivity_MembersInjector.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.shoplnk.mvp.presenter.UrlBuilderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UrlBuilderActivity_MembersInjector implements MembersInjector<UrlBuilderActivity> {
  private final Provider<UrlBuilderPresenter> mPresenterProvider;

  public UrlBuilderActivity_MembersInjector(Provider<UrlBuilderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UrlBuilderActivity> create(
      Provider<UrlBuilderPresenter> mPresenterProvider) {
    return new UrlBuilderActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UrlBuilderActivity instance) {
    // get() is called on every injection, so the provider alone decides whether presenters are
    // shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
