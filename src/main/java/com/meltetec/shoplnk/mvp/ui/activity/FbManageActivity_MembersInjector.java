/*
 * Injects the presenter into FbManageActivity by asking the provider for one value on each
 * injectMembers call and passing it on.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.shoplnk.mvp.presenter.FbManagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FbManageActivity_MembersInjector implements MembersInjector<FbManageActivity> {
  private final Provider<FbManagePresenter> mPresenterProvider;

  public FbManageActivity_MembersInjector(Provider<FbManagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FbManageActivity> create(
      Provider<FbManagePresenter> mPresenterProvider) {
    return new FbManageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FbManageActivity instance) {
    // The presenter field belongs to BaseActivity, so the base class's injector writes it.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
