/*
 * Binds the root layout and the toolbar title of the HTML5 activity to its fields, searching from
 * the window's decor view unless another root is given. Both lookups are required. unbind nulls
 * the fields and throws if called again.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltetec.shoplnk.R;

public class Html5Activity_ViewBinding implements Unbinder {
  private Html5Activity target;

  @UiThread
  public Html5Activity_ViewBinding(Html5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Html5Activity_ViewBinding(Html5Activity target, View source) {
    this.target = target;

    // Fails with an error that names the field if the id is missing or the view is not a
    // LinearLayout.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", LinearLayout.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Html5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mToolbarTitle = null;
  }
}
