/*
 * Injects ContactAndSubsActivity's presenter by taking a value from the provider and passing it to
 * the base activity's injector method; create is a static factory equivalent to the constructor.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.shoplnk.mvp.presenter.ContactAndSubsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactAndSubsActivity_MembersInjector implements MembersInjector<ContactAndSubsActivity> {
  private final Provider<ContactAndSubsPresenter> mPresenterProvider;

  public ContactAndSubsActivity_MembersInjector(
      Provider<ContactAndSubsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ContactAndSubsActivity> create(
      Provider<ContactAndSubsPresenter> mPresenterProvider) {
    return new ContactAndSubsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ContactAndSubsActivity instance) {
    // The provider is queried on each call, so its scope decides whether the presenter instance is
    // shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
