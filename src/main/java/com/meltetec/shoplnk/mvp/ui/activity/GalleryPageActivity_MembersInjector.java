/*
 * Supplies GalleryPageActivity with its presenter. It holds a presenter provider, and each call to
 * injectMembers gets one presenter from that provider and hands it to the base activity's
 * presenter setter. Whether the same instance comes back each time is decided by whoever builds
 * the provider.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.shoplnk.mvp.presenter.GalleryPagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GalleryPageActivity_MembersInjector implements MembersInjector<GalleryPageActivity> {
  private final Provider<GalleryPagePresenter> mPresenterProvider;

  public GalleryPageActivity_MembersInjector(Provider<GalleryPagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GalleryPageActivity> create(
      Provider<GalleryPagePresenter> mPresenterProvider) {
    return new GalleryPageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GalleryPageActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
