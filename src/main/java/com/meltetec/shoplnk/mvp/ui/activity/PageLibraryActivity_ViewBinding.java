/*
 * Connects a PageLibraryActivity to its layout. It finds the Done text view, the refresh layout
 * and the page list and stores them in the activity's fields. Clicks on the Done view and the
 * floating add button both go to onViewClicked, which tells them apart by view id. The
 * one-argument constructor searches the activity's decor view, and a missing view throws at bind
 * time.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltetec.shoplnk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PageLibraryActivity_ViewBinding implements Unbinder {
  private PageLibraryActivity target;

  /**
   * The clicked views are kept so that unbind can detach their listeners; the fab has no field in
   * the activity, so this is its only reference here.
   */
  private View toolbarRightView;

  private View fabView;

  @UiThread
  public PageLibraryActivity_ViewBinding(PageLibraryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageLibraryActivity_ViewBinding(final PageLibraryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mToolbarRight' and method 'onViewClicked'");
    target.mToolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
    toolbarRightView = view;
    // A debouncing listener drops a click that arrives right after another, so a quick double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_pages, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fab, "method 'onViewClicked'");
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PageLibraryActivity target = this.target;
    // The target is cleared first, so a second unbind throws. The fields and listeners are then
    // released so the views no longer point back at the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarRight = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    fabView.setOnClickListener(null);
    fabView = null;
  }
}
