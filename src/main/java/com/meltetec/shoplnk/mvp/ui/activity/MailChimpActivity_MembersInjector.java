/*
 * Fills in a MailChimpActivity's presenter with an instance taken from a Dagger Provider. Each
 * injectMembers call asks the provider afresh and stores the result through BaseActivity's own
 * injector.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.shoplnk.mvp.presenter.MailChimpPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class MailChimpActivity_MembersInjector implements MembersInjector<MailChimpActivity> {
  private final Provider<MailChimpPresenter> mPresenterProvider;

  public MailChimpActivity_MembersInjector(Provider<MailChimpPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MailChimpActivity> create(
      Provider<MailChimpPresenter> mPresenterProvider) {
    return new MailChimpActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MailChimpActivity instance) {
    // get() runs on every injection, so whether activities share one presenter depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
