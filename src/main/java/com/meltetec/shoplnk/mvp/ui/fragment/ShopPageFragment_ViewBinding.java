/*
 * Binds the page list and refresh layout from the inflated layout into the fragment and routes fab
 * clicks to onViewClicked. The fab is kept in a field so unbind can remove its listener; unbind
 * also nulls both view fields, and a second unbind throws IllegalStateException. Each lookup fails
 * if its view is missing or has the wrong type.
 */
package com.meltetec.shoplnk.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltetec.shoplnk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopPageFragment_ViewBinding implements Unbinder {
  private ShopPageFragment target;

  private View view7f0a01d1;

  public ShopPageFragment_ViewBinding(final ShopPageFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_pages, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.fab, "method 'onViewClicked'");
    view7f0a01d1 = view;
    // The debouncing listener drops repeat clicks until the main thread resets it, so a quick
    // double tap opens one add-page popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ShopPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    view7f0a01d1.setOnClickListener(null);
    view7f0a01d1 = null;
  }
}
