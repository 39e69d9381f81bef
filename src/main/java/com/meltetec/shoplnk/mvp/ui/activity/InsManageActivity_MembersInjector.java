/*
 * Dagger members injector for InsManageActivity. Each injectMembers call takes a fresh get() from
 * the provider and passes the presenter to BaseActivity_MembersInjector.injectMPresenter. Whether
 * instances are shared therefore depends on the provider; create and the constructor only keep it.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.shoplnk.mvp.presenter.InsManagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InsManageActivity_MembersInjector implements MembersInjector<InsManageActivity> {
  private final Provider<InsManagePresenter> mPresenterProvider;

  public InsManageActivity_MembersInjector(Provider<InsManagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InsManageActivity> create(
      Provider<InsManagePresenter> mPresenterProvider) {
    return new InsManageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InsManageActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
