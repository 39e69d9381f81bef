/*
 * Injects the search activity's presenter. `injectMembers` takes a fresh value from the provider
 * and hands it to the base activity's presenter injector, which sets `mPresenter`.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.shoplnk.mvp.presenter.CollectionSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionSearchActivity_MembersInjector implements MembersInjector<CollectionSearchActivity> {
  /**
   * Each `get` on this provider yields the presenter for one injection; whether it is a new
   * instance depends on the provider's scope.
   */
  private final Provider<CollectionSearchPresenter> mPresenterProvider;

  public CollectionSearchActivity_MembersInjector(
      Provider<CollectionSearchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CollectionSearchActivity> create(
      Provider<CollectionSearchPresenter> mPresenterProvider) {
    return new CollectionSearchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CollectionSearchActivity instance) {
    // Only the presenter is injected; everything else the activity needs is set up in `initData`.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
