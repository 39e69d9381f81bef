/*
 * Supplies GoogleAnalyticsActivity with its presenter. It keeps a presenter provider, and each
 * call to injectMembers takes one presenter from it and passes it to the base activity's presenter
 * setter. Whether that is a new or a shared instance depends only on the provider it was built
 * with.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.shoplnk.mvp.presenter.GoogleAnalyticsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GoogleAnalyticsActivity_MembersInjector implements MembersInjector<GoogleAnalyticsActivity> {
  private final Provider<GoogleAnalyticsPresenter> mPresenterProvider;

  public GoogleAnalyticsActivity_MembersInjector(
      Provider<GoogleAnalyticsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GoogleAnalyticsActivity> create(
      Provider<GoogleAnalyticsPresenter> mPresenterProvider) {
    return new GoogleAnalyticsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GoogleAnalyticsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
