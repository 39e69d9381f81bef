/*
 * Gives a SaleChannelHistoryActivity its presenter by taking one from the supplied Provider on
 * each injectMembers call and passing it to the base activity's presenter injector.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.shoplnk.mvp.presenter.SaleChannelHistoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SaleChannelHistoryActivity_MembersInjector implements MembersInjector<SaleChannelHistoryActivity> {
  // Source of the presenter; whether get returns the same instance each time depends on how the
  // provider is set up.
  private final Provider<SaleChannelHistoryPresenter> mPresenterProvider;

  public SaleChannelHistoryActivity_MembersInjector(
      Provider<SaleChannelHistoryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SaleChannelHistoryActivity> create(
      Provider<SaleChannelHistoryPresenter> mPresenterProvider) {
    return new SaleChannelHistoryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SaleChannelHistoryActivity instance) {
    // The presenter ends up in the field that BaseActivity exposes as mPresenter, which is used by
    // loadNet and the delete confirmation.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
