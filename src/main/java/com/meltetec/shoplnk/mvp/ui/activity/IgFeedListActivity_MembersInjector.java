/*
 * Dagger members injector for IgFeedListActivity. It holds a provider for the presenter, and on
 * each injectMembers call it takes an instance from the provider and passes it to
 * BaseActivity_MembersInjector.injectMPresenter. create is a static factory that does the same job
 * as the constructor.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.shoplnk.mvp.presenter.IgFeedListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IgFeedListActivity_MembersInjector implements MembersInjector<IgFeedListActivity> {
  private final Provider<IgFeedListPresenter> mPresenterProvider;

  public IgFeedListActivity_MembersInjector(Provider<IgFeedListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IgFeedListActivity> create(
      Provider<IgFeedListPresenter> mPresenterProvider) {
    return new IgFeedListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IgFeedListActivity instance) {
    // Whether each call gets a new presenter or a shared one depends on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
