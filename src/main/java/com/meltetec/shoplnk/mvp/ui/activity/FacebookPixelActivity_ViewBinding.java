/*
 * Binds three views of the Facebook pixel screen to fields on the target activity and sends clicks
 * on the toolbar's right view to its onViewClicked. unbind undoes this.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltetec.shoplnk.R;

public class FacebookPixelActivity_ViewBinding implements Unbinder {
  private FacebookPixelActivity target;

  private View toolbarRightView;

  /**
   * The window's decor view is used as the search root, so the activity's content view must
   * already be set when this runs.
   */
  public FacebookPixelActivity_ViewBinding(FacebookPixelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FacebookPixelActivity_ViewBinding(final FacebookPixelActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the description string appears only in
    // that failure message.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mToolbarRight' and method 'onViewClicked'");
    target.mToolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
    toolbarRightView = view;
    // The debouncing listener filters out rapid repeated taps before they reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mEtFacebookPixelId = Utils.findRequiredViewAsType(source, R.id.et_facebook_pixel_id, "field 'mEtFacebookPixelId'", EditText.class);
    target.mTvUpgrade = Utils.findRequiredViewAsType(source, R.id.tv_upgrade, "field 'mTvUpgrade'", TextView.class);
  }

  @Override
  public void unbind() {
    FacebookPixelActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarRight = null;
    target.mEtFacebookPixelId = null;
    target.mTvUpgrade = null;

    // Clearing the listener drops the anonymous class's reference to the activity.
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
  }
}
