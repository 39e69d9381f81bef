/*
 * Binds the slideshow list screen's RecyclerView to mRecyclerView and sends clicks on the
 * delete-content button to onViewClicked() with no arguments. The button is not stored on the
 * activity; its view is kept here only so unbind can detach the listener. unbind throws if called
 * twice.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltetec.shoplnk.R;

public class SlideshowListActivity_ViewBinding implements Unbinder {
  private SlideshowListActivity target;

  private View view7f0a00a2;

  public SlideshowListActivity_ViewBinding(SlideshowListActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SlideshowListActivity_ViewBinding(final SlideshowListActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_delete_content, "method 'onViewClicked'");
    view7f0a00a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SlideshowListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    view7f0a00a2.setOnClickListener(null);
    view7f0a00a2 = null;
  }
}
