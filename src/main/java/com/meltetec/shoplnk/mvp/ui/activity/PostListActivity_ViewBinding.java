/*
 * Binds PostListActivity's toolbar right view, status view, refresh layout and post list by id,
 * throwing if any is missing or of the wrong type. Taps on the toolbar view call onViewClicked
 * through a debouncing listener. That view is also kept in a field so unbind can remove the
 * listener after it nulls the activity's fields. unbind throws if it is called twice.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.meltetec.shoplnk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PostListActivity_ViewBinding implements Unbinder {
  private PostListActivity target;

  private View view7f0a0487;

  @UiThread
  public PostListActivity_ViewBinding(PostListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostListActivity_ViewBinding(final PostListActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding, so the same view gets the cast and
    // the listener.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mToolbarRight' and method 'onViewClicked'");
    target.mToolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
    view7f0a0487 = view;
    // The debouncing listener ignores repeated clicks that arrive in quick succession, so one
    // burst of taps calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_posts, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_posts, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PostListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call hit the IllegalStateException above.
    this.target = null;

    target.mToolbarRight = null;
    target.mMultipleStatusView = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    // The anonymous listener captures target. Clearing it stops the view from holding a reference
    // to the activity after unbind.
    view7f0a0487.setOnClickListener(null);
    view7f0a0487 = null;
  }
}
