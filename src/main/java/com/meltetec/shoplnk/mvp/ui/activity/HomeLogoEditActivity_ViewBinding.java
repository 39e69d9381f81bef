/*
 * Connects a HomeLogoEditActivity to its layout. The constructor looks up five views by id and
 * stores them in the activity's fields, and it sends clicks on the toolbar's right view, the
 * change label and the circular logo to the activity's single onViewClicked handler, which tells
 * them apart by the view it is given. unbind reverses this by clearing the fields and removing the
 * three click listeners. The one-argument constructor binds against the activity window's decor
 * view, so it can only find the views once the content view has been set.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltetec.shoplnk.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeLogoEditActivity_ViewBinding implements Unbinder {
  private HomeLogoEditActivity target;

  /**
   * Each clickable view is kept here only so unbind can remove its listener after the activity's
   * fields have been cleared.
   */
  private View toolbarRightView;

  private View tvChangeView;

  private View civLogoView;

  public HomeLogoEditActivity_ViewBinding(HomeLogoEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeLogoEditActivity_ViewBinding(final HomeLogoEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the message names the
    // field and method that needed it.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mToolbarRight' and method 'onViewClicked'");
    target.mToolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
    toolbarRightView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'mTvChange' and method 'onViewClicked'");
    target.mTvChange = Utils.castView(view, R.id.tv_change, "field 'mTvChange'", TextView.class);
    tvChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_logo, "field 'mCivLogo' and method 'onViewClicked'");
    target.mCivLogo = Utils.castView(view, R.id.civ_logo, "field 'mCivLogo'", CircleImageView.class);
    civLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The name label and the edit text get no click handler, so each is found and cast in a single
    // step.
    target.mTvNameLabel = Utils.findRequiredViewAsType(source, R.id.tv_name_label, "field 'mTvNameLabel'", TextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
  }

  @Override
  public void unbind() {
    HomeLogoEditActivity target = this.target;
    // A second unbind finds target already null and throws, so unbind may run at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarRight = null;
    target.mTvChange = null;
    target.mCivLogo = null;
    target.mTvNameLabel = null;
    target.mEtName = null;

    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    tvChangeView.setOnClickListener(null);
    tvChangeView = null;
    civLogoView.setOnClickListener(null);
    civLogoView = null;
  }
}
