/*
 * Supplies the activity's presenter. Each injectMembers call takes a fresh value from the provider
 * and passes it to the base activity's presenter setter. create is just a static factory for the
 * injector.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.shoplnk.mvp.presenter.BioButtonHistoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BioButtonHistoryActivity_MembersInjector implements MembersInjector<BioButtonHistoryActivity> {
  private final Provider<BioButtonHistoryPresenter> mPresenterProvider;

  public BioButtonHistoryActivity_MembersInjector(
      Provider<BioButtonHistoryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BioButtonHistoryActivity> create(
      Provider<BioButtonHistoryPresenter> mPresenterProvider) {
    return new BioButtonHistoryActivity_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(BioButtonHistoryActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
