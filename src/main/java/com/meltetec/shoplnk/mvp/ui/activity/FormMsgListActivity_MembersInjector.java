/*
 * Gives FormMsgListActivity its presenter. create wraps a presenter provider, and each
 * injectMembers call takes a presenter from that provider and sets it on the activity through the
 * base-activity injector.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.shoplnk.mvp.presenter.FormMsgListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FormMsgListActivity_MembersInjector implements MembersInjector<FormMsgListActivity> {
  private final Provider<FormMsgListPresenter> mPresenterProvider;

  public FormMsgListActivity_MembersInjector(Provider<FormMsgListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FormMsgListActivity> create(
      Provider<FormMsgListPresenter> mPresenterProvider) {
    return new FormMsgListActivity_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(FormMsgListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
