/*
 * Supplies SocialEditActivity's presenter: the Provider given at construction is asked for a
 * SocialEditPresenter each time injectMembers runs. The result is stored on the activity through
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.shoplnk.mvp.presenter.SocialEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class SocialEditActivity_MembersInjector implements MembersInjector<SocialEditActivity> {
  private final Provider<SocialEditPresenter> mPresenterProvider;

  public SocialEditActivity_MembersInjector(Provider<SocialEditPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SocialEditActivity> create(
      Provider<SocialEditPresenter> mPresenterProvider) {
    return new SocialEditActivity_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(SocialEditActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());}

}
