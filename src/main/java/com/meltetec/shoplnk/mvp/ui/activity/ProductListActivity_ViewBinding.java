/*
 * Connects a ProductListActivity to its views. The constructor finds the toolbar's right text
 * view, the product list, the refresh layout and the add button by id, assigns them to the
 * activity's fields, and routes add-button clicks to onViewClicked(). unbind is allowed once: it
 * nulls the fields and detaches that listener.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.meltetec.shoplnk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProductListActivity_ViewBinding implements Unbinder {
  private ProductListActivity target;

  /**
   * Held so unbind can remove the add button's click listener.
   */
  private View view7f0a01d2;

  public ProductListActivity_ViewBinding(ProductListActivity target) {
    // Searches the window's decor view, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ProductListActivity_ViewBinding(ProductListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type.
    target.mToolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_products, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.fab_add, "field 'mFabAdd' and method 'onViewClicked'");
    target.mFabAdd = Utils.castView(view, R.id.fab_add, "field 'mFabAdd'", FloatingActionButton.class);
    view7f0a01d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The no-argument handler is used here because there is only one clickable view.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ProductListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw at the check above.
    this.target = null;

    target.mToolbarRight = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mFabAdd = null;

    view7f0a01d2.setOnClickListener(null);
    view7f0a01d2 = null;
  }
}
