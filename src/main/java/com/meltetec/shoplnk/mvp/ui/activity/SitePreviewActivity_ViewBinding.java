/*
 * Fills the preview activity's rootView LinearLayout by id, using the window's decor view when
 * only the activity is given, and clears that field again on unbind.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltetec.shoplnk.R;

public class SitePreviewActivity_ViewBinding implements Unbinder {
  private SitePreviewActivity target;

  @UiThread
  public SitePreviewActivity_ViewBinding(SitePreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SitePreviewActivity_ViewBinding(SitePreviewActivity target, View source) {
    this.target = target;

    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SitePreviewActivity target = this.target;
    // A second unbind throws, because the target reference is dropped after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
  }
}
