/*
 * Gives IconLibraryActivity its presenter when the component's inject call runs. Each
 * injectMembers call gets a presenter from the provider and passes it to
 * BaseActivity_MembersInjector, which sets the activity's mPresenter.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.shoplnk.mvp.presenter.IconLibraryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IconLibraryActivity_MembersInjector implements MembersInjector<IconLibraryActivity> {
  private final Provider<IconLibraryPresenter> mPresenterProvider;

  public IconLibraryActivity_MembersInjector(Provider<IconLibraryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IconLibraryActivity> create(
      Provider<IconLibraryPresenter> mPresenterProvider) {
    return new IconLibraryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IconLibraryActivity instance) {
    // Calls get on each injection, so what instance arrives depends on how the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
