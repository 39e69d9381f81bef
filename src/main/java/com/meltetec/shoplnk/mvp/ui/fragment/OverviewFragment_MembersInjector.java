/*
 * Injects OverviewFragment's presenter. It holds a presenter provider, and injectMembers takes one
 * presenter from it and hands it to the base-fragment injector, which sets mPresenter. create is
 * the static factory that builds this injector from the provider.
 */
package com.meltetec.shoplnk.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.meltetec.shoplnk.mvp.presenter.OverviewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OverviewFragment_MembersInjector implements MembersInjector<OverviewFragment> {
  private final Provider<OverviewPresenter> mPresenterProvider;

  public OverviewFragment_MembersInjector(Provider<OverviewPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OverviewFragment> create(
      Provider<OverviewPresenter> mPresenterProvider) {
    return new OverviewFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OverviewFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
