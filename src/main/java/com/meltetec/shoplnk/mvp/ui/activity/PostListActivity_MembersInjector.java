/*
 * A Dagger members injector for PostListActivity. The constructor and create only store the
 * presenter provider. injectMembers fetches a presenter from it on every call and sets it as the
 * activity's mPresenter through the base activity's injector.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.shoplnk.mvp.presenter.PostListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostListActivity_MembersInjector implements MembersInjector<PostListActivity> {
  private final Provider<PostListPresenter> mPresenterProvider;

  public PostListActivity_MembersInjector(Provider<PostListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PostListActivity> create(
      Provider<PostListPresenter> mPresenterProvider) {
    return new PostListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PostListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
