/*
 * Dagger members injector for HomeMenuEditActivity. create wraps a presenter provider, and each
 * injectMembers call takes a presenter from that provider and passes it to the base activity's
 * injector, which sets the mPresenter field. Whether that presenter is a new one depends on the
 * provider's scope.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.shoplnk.mvp.presenter.HomeMenuEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeMenuEditActivity_MembersInjector implements MembersInjector<HomeMenuEditActivity> {
  private final Provider<HomeMenuEditPresenter> mPresenterProvider;

  public HomeMenuEditActivity_MembersInjector(Provider<HomeMenuEditPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeMenuEditActivity> create(
      Provider<HomeMenuEditPresenter> mPresenterProvider) {
    return new HomeMenuEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeMenuEditActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
