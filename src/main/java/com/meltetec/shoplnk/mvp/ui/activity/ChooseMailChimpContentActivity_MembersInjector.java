/*
 * Injects a ChooseMailChimpContentActivity with its presenter. create wraps the provider, and each
 * injectMembers call takes one presenter from it. It hands that presenter and the instance to the
 * base activity's injector, which sets the mPresenter field that the activity's methods call.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.shoplnk.mvp.presenter.ChooseMailChimpContentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseMailChimpContentActivity_MembersInjector implements MembersInjector<ChooseMailChimpContentActivity> {
  private final Provider<ChooseMailChimpContentPresenter> mPresenterProvider;

  public ChooseMailChimpContentActivity_MembersInjector(
      Provider<ChooseMailChimpContentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChooseMailChimpContentActivity> create(
      Provider<ChooseMailChimpContentPresenter> mPresenterProvider) {
    return new ChooseMailChimpContentActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChooseMailChimpContentActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
