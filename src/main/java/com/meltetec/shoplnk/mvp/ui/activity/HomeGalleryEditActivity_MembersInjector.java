/*
 * Gives HomeGalleryEditActivity its presenter through Dagger: create wraps a presenter provider,
 * and each injectMembers call takes one instance from that provider and stores it as mPresenter
 * through the base activity's injector.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.shoplnk.mvp.presenter.HomeGalleryEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeGalleryEditActivity_MembersInjector implements MembersInjector<HomeGalleryEditActivity> {
  private final Provider<HomeGalleryEditPresenter> mPresenterProvider;

  public HomeGalleryEditActivity_MembersInjector(Provider<HomeGalleryEditPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeGalleryEditActivity> create(
      Provider<HomeGalleryEditPresenter> mPresenterProvider) {
    return new HomeGalleryEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeGalleryEditActivity instance) {
    // Whether this presenter is a new instance depends on how the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
