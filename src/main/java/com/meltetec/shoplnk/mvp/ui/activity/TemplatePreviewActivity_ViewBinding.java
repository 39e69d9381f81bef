/*
 * Connects a TemplatePreviewActivity to its layout: the constructors find the required rootView
 * LinearLayout under a source view and store it in the activity's mRootView, and unbind clears
 * that field again.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltetec.shoplnk.R;

public class TemplatePreviewActivity_ViewBinding implements Unbinder {
  private TemplatePreviewActivity target;

  public TemplatePreviewActivity_ViewBinding(TemplatePreviewActivity target) {
    // Searches the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TemplatePreviewActivity_ViewBinding(TemplatePreviewActivity target, View source) {
    this.target = target;

    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TemplatePreviewActivity target = this.target;
    // Clearing target first makes any second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
  }
}
