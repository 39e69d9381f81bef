/*
 * The constructor assigns CollectionChildFragment's status view, refresh layout and RecyclerView
 * from the inflated layout, and unbind nulls them again. Each view must be present under its id
 * with the expected type, or the lookup fails.
 */
package com.meltetec.shoplnk.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.meltetec.shoplnk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectionChildFragment_ViewBinding implements Unbinder {
  private CollectionChildFragment target;

  @UiThread
  public CollectionChildFragment_ViewBinding(CollectionChildFragment target, View source) {
    this.target = target;

    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_collections, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionChildFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the fragment from holding on to views after its view is gone.
    target.mStatusView = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
