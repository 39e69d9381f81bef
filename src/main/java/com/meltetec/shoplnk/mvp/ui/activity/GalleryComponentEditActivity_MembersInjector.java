/*
 * Injects the activity's presenter. It keeps a provider of GalleryComponentEditPresenter and, when
 * injectMembers runs, takes an instance from it and sets it as mPresenter through the base
 * activity's injector.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.shoplnk.mvp.presenter.GalleryComponentEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GalleryComponentEditActivity_MembersInjector implements MembersInjector<GalleryComponentEditActivity> {
  private final Provider<GalleryComponentEditPresenter> mPresenterProvider;

  public GalleryComponentEditActivity_MembersInjector(
      Provider<GalleryComponentEditPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GalleryComponentEditActivity> create(
      Provider<GalleryComponentEditPresenter> mPresenterProvider) {
      return new GalleryComponentEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GalleryComponentEditActivity instance) {
    // Calls get() once per injection. Whether that returns a new or shared presenter depends on
    // the provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }

}
