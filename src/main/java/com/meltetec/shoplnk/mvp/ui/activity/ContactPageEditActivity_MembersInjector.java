/*
 * Supplies the activity's presenter. Each injectMembers call takes a value from the stored
 * provider and passes it to the base activity's injector, which sets the presenter field. The
 * constructor and create only keep the provider for those later calls.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.shoplnk.mvp.presenter.ContactPageEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactPageEditActivity_MembersInjector implements MembersInjector<ContactPageEditActivity> {
  private final Provider<ContactPageEditPresenter> mPresenterProvider;

  public ContactPageEditActivity_MembersInjector(
      Provider<ContactPageEditPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ContactPageEditActivity> create(
      Provider<ContactPageEditPresenter> mPresenterProvider) {
    return new ContactPageEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ContactPageEditActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
