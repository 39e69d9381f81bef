/*
 * Provides the presenter for a PageLinkEditActivity. create wraps a PageLinkEditPresenter
 * provider, and each injectMembers call asks the provider for a presenter and passes it to the
 * base activity injection routine, which assigns the activity's presenter field.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.shoplnk.mvp.presenter.PageLinkEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PageLinkEditActivity_MembersInjector implements MembersInjector<PageLinkEditActivity> {
  private final Provider<PageLinkEditPresenter> mPresenterProvider;

  public PageLinkEditActivity_MembersInjector(Provider<PageLinkEditPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PageLinkEditActivity> create(
      Provider<PageLinkEditPresenter> mPresenterProvider) {
    return new PageLinkEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PageLinkEditActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
