/*
 * Binds the root LinearLayout of a PageDetailActivity to its mRootView field and clears that field
 * on unbind. The one-argument constructor searches the activity's decor view, and a missing or
 * wrongly typed view fails at bind time.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltetec.shoplnk.R;

public class PageDetailActivity_ViewBinding implements Unbinder {
  private PageDetailActivity target;

  @UiThread
  public PageDetailActivity_ViewBinding(PageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageDetailActivity_ViewBinding(PageDetailActivity target, View source) {
    this.target = target;

    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageDetailActivity target = this.target;
    // The binding's own target is cleared before the field, so a second unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
  }
}
