/*
 * A Dagger members injector for PageTemplateListActivity. It keeps only the presenter provider
 * passed to the constructor or to create. Each injectMembers call gets a presenter from that
 * provider and sets it as the activity's mPresenter through the base activity's injector.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.shoplnk.mvp.presenter.PageTemplateListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PageTemplateListActivity_MembersInjector implements MembersInjector<PageTemplateListActivity> {
  private final Provider<PageTemplateListPresenter> mPresenterProvider;

  public PageTemplateListActivity_MembersInjector(
      Provider<PageTemplateListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PageTemplateListActivity> create(
      Provider<PageTemplateListPresenter> mPresenterProvider) {
    return new PageTemplateListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PageTemplateListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
