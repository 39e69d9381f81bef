/*
 * Gives a SaleChannelEditActivity its presenter by taking one instance from the supplied Provider
 * on each injectMembers call and handing it to the base activity's presenter injector.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.shoplnk.mvp.presenter.SaleChannelEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SaleChannelEditActivity_MembersInjector implements MembersInjector<SaleChannelEditActivity> {
  // Supplies the presenter; this class does not decide whether get returns a shared or a new
  // instance.
  private final Provider<SaleChannelEditPresenter> mPresenterProvider;

  public SaleChannelEditActivity_MembersInjector(
      Provider<SaleChannelEditPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SaleChannelEditActivity> create(
      Provider<SaleChannelEditPresenter> mPresenterProvider) {
    return new SaleChannelEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SaleChannelEditActivity instance) {
    // The value lands in the presenter field that BaseActivity exposes as mPresenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
