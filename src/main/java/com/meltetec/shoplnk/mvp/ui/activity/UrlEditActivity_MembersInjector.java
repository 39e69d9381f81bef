/*
 * Supplies the activity's presenter: each injectMembers call takes a fresh value from the stored
 * provider and passes it to the base-activity injector, which sets the activity's presenter field.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.shoplnk.mvp.presenter.UrlEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UrlEditActivity_MembersInjector implements MembersInjector<UrlEditActivity> {
  private final Provider<UrlEditPresenter> mPresenterProvider;

  public UrlEditActivity_MembersInjector(Provider<UrlEditPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<UrlEditActivity> create(
      Provider<UrlEditPresenter> mPresenterProvider) {
    return new UrlEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UrlEditActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
