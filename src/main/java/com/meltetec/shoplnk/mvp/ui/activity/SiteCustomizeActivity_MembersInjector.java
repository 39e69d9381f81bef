/*
 * Fills the presenter field of a SiteCustomizeActivity through BaseActivity's injector. The
 * provider is stored and asked for an instance on each injectMembers call, so whether activities
 * share a presenter depends on the provider's scoping.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.shoplnk.mvp.presenter.SiteCustomizePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SiteCustomizeActivity_MembersInjector implements MembersInjector<SiteCustomizeActivity> {
  private final Provider<SiteCustomizePresenter> mPresenterProvider;

  public SiteCustomizeActivity_MembersInjector(Provider<SiteCustomizePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SiteCustomizeActivity> create(
      Provider<SiteCustomizePresenter> mPresenterProvider) {
    return new SiteCustomizeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SiteCustomizeActivity instance) {
    // Each call takes a fresh result from the provider rather than one cached in this object.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
