/*
 * Finds the rootView LinearLayout in the activity's view tree and assigns it to mRootView, which
 * PagePreviewActivity uses as the parent for its web view. unbind nulls that field and the stored
 * target, so calling it a second time throws IllegalStateException.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltetec.shoplnk.R;

public class PagePreviewActivity_ViewBinding implements Unbinder {
  private PagePreviewActivity target;

  @UiThread
  public PagePreviewActivity_ViewBinding(PagePreviewActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PagePreviewActivity_ViewBinding(PagePreviewActivity target, View source) {
    this.target = target;

    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PagePreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
  }
}
