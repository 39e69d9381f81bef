/*
 * Supplies ContactFragment with its presenter. On each injectMembers call it takes one from the
 * stored provider and sets it through the base fragment's presenter injector. The constructor and
 * create do the same thing.
 */
package com.meltetec.shoplnk.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.meltetec.shoplnk.mvp.presenter.ContactPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactFragment_MembersInjector implements MembersInjector<ContactFragment> {
  private final Provider<ContactPresenter> mPresenterProvider;

  public ContactFragment_MembersInjector(Provider<ContactPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ContactFragment> create(
      Provider<ContactPresenter> mPresenterProvider) {
    return new ContactFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ContactFragment instance) {
    // get is called once per injection, so the provider's scope decides whether fragments share a
    // presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
