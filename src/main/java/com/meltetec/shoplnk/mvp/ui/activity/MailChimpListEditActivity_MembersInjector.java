/*
 * Gives a MailChimpListEditActivity its presenter: each injectMembers call takes one presenter
 * from the held provider and passes it to the base-activity helper, which sets the activity's
 * presenter field.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.shoplnk.mvp.presenter.MailChimpListEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MailChimpListEditActivity_MembersInjector implements MembersInjector<MailChimpListEditActivity> {
  private final Provider<MailChimpListEditPresenter> mPresenterProvider;

  public MailChimpListEditActivity_MembersInjector(
      Provider<MailChimpListEditPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MailChimpListEditActivity> create(
      Provider<MailChimpListEditPresenter> mPresenterProvider) {
    return new MailChimpListEditActivity_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(MailChimpListEditActivity instance) {
    // get() runs on every injection, so whether repeated injections share one presenter is up to
    // the provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
