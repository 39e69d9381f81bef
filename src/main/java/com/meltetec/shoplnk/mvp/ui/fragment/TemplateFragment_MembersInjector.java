/*
 * Supplies a TemplateFragment with its presenter: each injectMembers call takes an instance from
 * the provider and passes it to the base fragment's injector, which sets it as the fragment's
 * presenter; create builds the same injector from a provider.
 */
package com.meltetec.shoplnk.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.meltetec.shoplnk.mvp.presenter.TemplatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TemplateFragment_MembersInjector implements MembersInjector<TemplateFragment> {
  private final Provider<TemplatePresenter> mPresenterProvider;

  public TemplateFragment_MembersInjector(Provider<TemplatePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TemplateFragment> create(
      Provider<TemplatePresenter> mPresenterProvider) {
    return new TemplateFragment_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(TemplateFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
