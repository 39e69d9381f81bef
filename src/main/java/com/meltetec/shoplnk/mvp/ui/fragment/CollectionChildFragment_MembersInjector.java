/*
 * Supplies CollectionChildFragment with its presenter. injectMembers takes a
 * CollectionChildPresenter from the provider given to the constructor or to create, and stores it
 * on the fragment through BaseFragment_MembersInjector.injectMPresenter.
 */
package com.meltetec.shoplnk.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.meltetec.shoplnk.mvp.presenter.CollectionChildPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionChildFragment_MembersInjector implements MembersInjector<CollectionChildFragment> {
  private final Provider<CollectionChildPresenter> mPresenterProvider;

  public CollectionChildFragment_MembersInjector(Provider<CollectionChildPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CollectionChildFragment> create(
      Provider<CollectionChildPresenter> mPresenterProvider) {
    return new CollectionChildFragment_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(CollectionChildFragment instance) {
    // provider.get() runs on every call, so whether fragments share a presenter depends on how the
    // provider is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
