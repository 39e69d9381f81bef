/*
 * Supplies a CollectionEditActivity with its presenter. Each injectMembers call gets one
 * CollectionEditPresenter from the provider passed to create or to the constructor. The base
 * activity's injector then assigns it to the instance's presenter field.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.shoplnk.mvp.presenter.CollectionEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionEditActivity_MembersInjector implements MembersInjector<CollectionEditActivity> {
  private final Provider<CollectionEditPresenter> mPresenterProvider;

  public CollectionEditActivity_MembersInjector(Provider<CollectionEditPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CollectionEditActivity> create(
      Provider<CollectionEditPresenter> mPresenterProvider) {
    return new CollectionEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CollectionEditActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
