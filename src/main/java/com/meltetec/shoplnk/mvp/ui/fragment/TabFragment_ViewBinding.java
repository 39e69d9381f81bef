/*
 * Binds TabFragment's views from an inflated layout and later undoes it: the constructor looks up
 * each required view by id, stores it in the fragment's fields and wires the date label to
 * onViewClicked, while unbind clears those fields and the listener.
 */
package com.meltetec.shoplnk.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.meltetec.shoplnk.R;

public class TabFragment_ViewBinding implements Unbinder {
  private TabFragment target;

  /**
   * Kept so unbind can remove the click listener from the date label after the fragment's field is
   * cleared.
   */
  private View mDateSort;

  @UiThread
  public TabFragment_ViewBinding(final TabFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.date_sort, "field 'mTvDateSort' and method 'onViewClicked'");
    target.mTvDateSort = Utils.castView(view, R.id.date_sort, "field 'mTvDateSort'", TextView.class);
    mDateSort = view;
    // The debouncing listener forwards clicks to onViewClicked with the clicked view, which the
    // popup then uses as its anchor.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTotalTab = Utils.findRequiredViewAsType(source, R.id.tv_total_tab, "field 'mTvTotalTab'", TextView.class);
    target.mTvTotalClick = Utils.findRequiredViewAsType(source, R.id.tv_total_click, "field 'mTvTotalClick'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_tabs, "field 'mRecyclerView'", RecyclerView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabFragment target = this.target;
    // Bindings can be cleared only once; the first unbind nulls target, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDateSort = null;
    target.mTvTotalTab = null;
    target.mTvTotalClick = null;
    target.mRecyclerView = null;
    target.mStatusView = null;

    mDateSort.setOnClickListener(null);
    mDateSort = null;
  }
}
