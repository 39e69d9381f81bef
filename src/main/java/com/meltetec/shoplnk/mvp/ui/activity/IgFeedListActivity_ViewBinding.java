/*
 * Binds the activity's @BindView fields and its toolbar click handler to views found under a root
 * view, and undoes this in unbind. The one-argument constructor uses the window's decor view as
 * the root. Each lookup is required and keyed by resource id, and its description names the field
 * for the error message if the view is missing.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.meltetec.shoplnk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IgFeedListActivity_ViewBinding implements Unbinder {
  private IgFeedListActivity target;

  /**
   * Kept so that unbind can clear the click listener installed on it.
   */
  private View view7f0a0487;

  public IgFeedListActivity_ViewBinding(IgFeedListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IgFeedListActivity_ViewBinding(final IgFeedListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mToolbarRight' and method 'onViewClicked'");
    target.mToolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
    view7f0a0487 = view;
    // Clicks go to onViewClicked through a debouncing listener, so repeated clicks in quick
    // succession are dropped.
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
    IgFeedListActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarRight = null;
    target.mMultipleStatusView = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    // Detaching the listener stops clicks from reaching the activity after its fields have been
    // set to null.
    view7f0a0487.setOnClickListener(null);
    view7f0a0487 = null;
  }
}
