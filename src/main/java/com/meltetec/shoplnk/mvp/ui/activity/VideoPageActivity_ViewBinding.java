/*
 * Binds VideoPageActivity's views: the constructor finds toolbar_right and rv_videos in the given
 * view tree, assigns them to the activity's fields, and routes toolbar clicks to onViewClicked
 * through a debouncing listener. unbind reverses this, and a second call throws.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltetec.shoplnk.R;

public class VideoPageActivity_ViewBinding implements Unbinder {
  private VideoPageActivity target;

  private View view2131362951;

  public VideoPageActivity_ViewBinding(VideoPageActivity target) {
    // Uses the window's decor view as the root, so both views must already be in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public VideoPageActivity_ViewBinding(final VideoPageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mToolbarRight' and method 'onViewClicked'");
    target.mToolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
    // Kept so unbind can remove the click listener.
    view2131362951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_videos, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoPageActivity target = this.target;
    // The target is cleared first, so a repeated unbind fails here instead of touching fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarRight = null;
    target.mRecyclerView = null;

    view2131362951.setOnClickListener(null);
    view2131362951 = null;
  }
}
