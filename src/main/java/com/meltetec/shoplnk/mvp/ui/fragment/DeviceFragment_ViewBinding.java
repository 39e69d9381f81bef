/*
 * Connects the device fragment to its layout. It finds five views by id, assigns them to the
 * fragment's fields and sends clicks on the date-sort text to onViewClicked. unbind undoes this by
 * clearing the fields and removing the click listener, and a second unbind throws.
 */
package com.meltetec.shoplnk.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.meltetec.shoplnk.R;

public class DeviceFragment_ViewBinding implements Unbinder {
  private DeviceFragment target;

  /**
   * Kept only so that unbind can remove the click listener from this same view.
   */
  private View dateSortView;

  @UiThread
  public DeviceFragment_ViewBinding(final DeviceFragment target, View source) {
    this.target = target;

    View view;
    // The date-sort view is looked up once and serves as both the mTvDateSort field and the click
    // source. A missing id throws, with the field and the method named in the message.
    view = Utils.findRequiredView(source, R.id.date_sort, "field 'mTvDateSort' and method 'onViewClicked'");
    target.mTvDateSort = Utils.castView(view, R.id.date_sort, "field 'mTvDateSort'", TextView.class);
    dateSortView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before they reach the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvTotalCategory = Utils.findRequiredViewAsType(source, R.id.tv_total_category, "field 'mTvTotalCategory'", TextView.class);
    target.mTvTotalVisit = Utils.findRequiredViewAsType(source, R.id.tv_total_visit, "field 'mTvTotalVisit'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_devices, "field 'mRecyclerView'", RecyclerView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    DeviceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDateSort = null;
    target.mTvTotalCategory = null;
    target.mTvTotalVisit = null;
    target.mRecyclerView = null;
    target.mStatusView = null;

    dateSortView.setOnClickListener(null);
    dateSortView = null;
  }
}
