/*
 * A Dagger members injector for PagePreviewActivity. The constructor and create only store the
 * presenter provider. injectMembers asks that provider for a presenter on every call and sets it
 * as the activity's mPresenter through the base activity's injector.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.shoplnk.mvp.presenter.PagePreviewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PagePreviewActivity_MembersInjector implements MembersInjector<PagePreviewActivity> {
  private final Provider<PagePreviewPresenter> mPresenterProvider;

  public PagePreviewActivity_MembersInjector(
      Provider<PagePreviewPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PagePreviewActivity> create(
      Provider<PagePreviewPresenter> mPresenterProvider) {
    return new PagePreviewActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PagePreviewActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
