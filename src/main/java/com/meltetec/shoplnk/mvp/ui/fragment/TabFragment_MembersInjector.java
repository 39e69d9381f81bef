/*
 * Supplies a TabFragment with its presenter: each injectMembers call takes one instance from the
 * provider and hands it to the base fragment's injector, which stores it as the fragment's
 * presenter.
 */
package com.meltetec.shoplnk.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.meltetec.shoplnk.mvp.presenter.TabPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TabFragment_MembersInjector implements MembersInjector<TabFragment> {
  private final Provider<TabPresenter> mPresenterProvider;

  public TabFragment_MembersInjector(Provider<TabPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TabFragment> create(
      Provider<TabPresenter> mPresenterProvider) {
    return new TabFragment_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(TabFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
