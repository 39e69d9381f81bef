/*
 * Gives SelectLabelActivity its presenter for Dagger. The provider passed in at construction is
 * asked for a presenter on each injectMembers call, and the result is stored through
 * BaseActivity's injector.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.shoplnk.mvp.presenter.SelectLabelPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectLabelActivity_MembersInjector implements MembersInjector<SelectLabelActivity> {
  private final Provider<SelectLabelPresenter> mPresenterProvider;

  public SelectLabelActivity_MembersInjector(Provider<SelectLabelPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectLabelActivity> create(
      Provider<SelectLabelPresenter> mPresenterProvider) {
    return new SelectLabelActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectLabelActivity instance) {
    // A presenter is requested on every call, so each injection stores whatever the provider
    // returns at that moment.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
