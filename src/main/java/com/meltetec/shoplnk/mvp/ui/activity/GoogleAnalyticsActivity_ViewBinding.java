/*
 * Binds GoogleAnalyticsActivity's toolbar button, id field and upgrade text by id, and routes the
 * button's clicks to onViewClicked. unbind clears all three fields and the listener, and may run
 * only once.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltetec.shoplnk.R;

public class GoogleAnalyticsActivity_ViewBinding implements Unbinder {
  private GoogleAnalyticsActivity target;

  private View view7f0a0487;

  public GoogleAnalyticsActivity_ViewBinding(GoogleAnalyticsActivity target) {
    // Searches for the ids under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public GoogleAnalyticsActivity_ViewBinding(GoogleAnalyticsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mToolbarRight' and method 'onViewClicked'");
    target.mToolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
    view7f0a0487 = view;
    // The debouncing listener ignores clicks that come in quick succession, so a burst of taps
    // sends one update, not several.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mEtGoogleAnalyticsId = Utils.findRequiredViewAsType(source, R.id.et_google_analytics_id, "field 'mEtGoogleAnalyticsId'", EditText.class);
    target.mTvUpgrade = Utils.findRequiredViewAsType(source, R.id.tv_upgrade, "field 'mTvUpgrade'", TextView.class);
  }

  @Override
  public void unbind() {
    GoogleAnalyticsActivity target = this.target;
    // Calling unbind a second time throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarRight = null;
    target.mEtGoogleAnalyticsId = null;
    target.mTvUpgrade = null;

    // Removing the listener drops the reference it keeps to the activity through the target.
    view7f0a0487.setOnClickListener(null);
    view7f0a0487 = null;
  }
}
