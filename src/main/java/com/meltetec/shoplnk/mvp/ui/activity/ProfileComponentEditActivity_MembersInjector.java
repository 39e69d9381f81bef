package com.meltetec.shoplnk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.shoplnk.mvp.presenter.ProfileComponentEditPresenter;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileComponentEditActivity_MembersInjector implements MembersInjector<ProfileComponentEditActivity> {
  private final Provider<ProfileComponentEditPresenter> mPresenterProvider;

  public ProfileComponentEditActivity_MembersInjector(
      Provider<ProfileComponentEditPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProfileComponentEditActivity> create(
      Provider<ProfileComponentEditPresenter> mPresenterProvider) {
    return new ProfileComponentEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProfileComponentEditActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
