/*
 * Binds the edit activity's views and click handler. The constructor looks up the toolbar button,
 * domain label, short-code field and preview by id under a root view, stores them in the
 * activity's fields, and routes toolbar clicks to onViewClicked. unbind nulls the fields and
 * removes the listener, and it may run only once per binding.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltetec.shoplnk.R;

public class UrlEditActivity_ViewBinding implements Unbinder {
  private UrlEditActivity target;

  private View toolbarRightView;

  @UiThread
  public UrlEditActivity_ViewBinding(UrlEditActivity target) {
    // Defaults the lookup root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UrlEditActivity_ViewBinding(final UrlEditActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the id is missing under the root.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mToolbarRight' and method 'onViewClicked'");
    target.mToolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
    toolbarRightView = view;
    // The debouncing listener drops repeat clicks in quick succession, so one tap does not trigger
    // two submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.mTvDomain = Utils.findRequiredViewAsType(source, R.id.tv_domain, "field 'mTvDomain'", TextView.class);
    target.mEtShortcode = Utils.findRequiredViewAsType(source, R.id.et_shortcode, "field 'mEtShortcode'", EditText.class);
    target.mTvSiteUrl = Utils.findRequiredViewAsType(source, R.id.tv_site_url, "field 'mTvSiteUrl'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UrlEditActivity target = this.target;
    // A second unbind fails because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarRight = null;
    target.mTvDomain = null;
    target.mEtShortcode = null;
    target.mTvSiteUrl = null;

    // Removing the listener drops its reference to the activity.
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
  }
}
