/*
 * Injects the activity's presenter. injectMembers takes an instance from the provider on each call
 * and passes it to the base activity's injector, which sets mPresenter. Nothing else on the
 * activity is set here, so this is the only path by which mPresenter gets a value.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.shoplnk.mvp.presenter.PageCollectionListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PageCollectionListActivity_MembersInjector implements MembersInjector<PageCollectionListActivity> {
  private final Provider<PageCollectionListPresenter> mPresenterProvider;

  public PageCollectionListActivity_MembersInjector(
      Provider<PageCollectionListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PageCollectionListActivity> create(
      Provider<PageCollectionListPresenter> mPresenterProvider) {
    return new PageCollectionListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PageCollectionListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
