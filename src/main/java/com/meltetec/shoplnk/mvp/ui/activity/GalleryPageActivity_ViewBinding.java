/*
 * Binds GalleryPageActivity's toolbar button and image list by id, and wires the button's clicks
 * to onViewClicked. unbind clears both the fields and the listener, and may be called only once.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltetec.shoplnk.R;

public class GalleryPageActivity_ViewBinding implements Unbinder {
  private GalleryPageActivity target;

  private View view7f0a0487;

  public GalleryPageActivity_ViewBinding(GalleryPageActivity target) {
    // Uses the window's decor view as the root in which the ids are searched.
    this(target, target.getWindow().getDecorView());
  }

  public GalleryPageActivity_ViewBinding(GalleryPageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mToolbarRight' and method 'onViewClicked'");
    target.mToolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
    view7f0a0487 = view;
    // The debouncing listener ignores clicks that come in quick succession, so one burst of taps
    // does not send the save request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GalleryPageActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarRight = null;
    target.mRecyclerView = null;

    // Removing the listener drops its hold on the activity through the captured target.
    view7f0a0487.setOnClickListener(null);
    view7f0a0487 = null;
  }
}
