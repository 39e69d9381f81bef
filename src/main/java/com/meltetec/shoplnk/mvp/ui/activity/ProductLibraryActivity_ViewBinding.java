/*
 * Connects a ProductLibraryActivity to its views. The constructor finds the toolbar's right text
 * view, the search field, the refresh layout, the product list and the floating action button by
 * id in the source view, and stores them in the activity's fields. Clicks on the toolbar text and
 * on the button both go to onViewClicked(View). unbind may run only once after construction: it
 * nulls those fields and detaches both click listeners, and a second call throws
 * IllegalStateException.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.meltetec.shoplnk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProductLibraryActivity_ViewBinding implements Unbinder {
  private ProductLibraryActivity target;

  /**
   * Kept so unbind can remove the click listener from the toolbar text view.
   */
  private View view7f0a0487;

  /**
   * Kept so unbind can remove the click listener from the floating action button.
   */
  private View view7f0a01d1;

  public ProductLibraryActivity_ViewBinding(ProductLibraryActivity target) {
    // With no explicit source, the window's decor view is searched, so the activity's layout must
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ProductLibraryActivity_ViewBinding(ProductLibraryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mToolbarRight' and method 'onViewClicked'");
    target.mToolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
    view7f0a0487 = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so a
    // double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both views share this handler, and it receives the clicked view so the activity can tell
        // them apart by id.
        target.onViewClicked(v);
      }
    });
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_products, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fab, "field 'mFab' and method 'onViewClicked'");
    target.mFab = Utils.castView(view, R.id.fab, "field 'mFab'", FloatingActionButton.class);
    view7f0a01d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ProductLibraryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the null check above.
    this.target = null;

    target.mToolbarRight = null;
    target.mEtSearch = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mFab = null;

    view7f0a0487.setOnClickListener(null);
    view7f0a0487 = null;
    view7f0a01d1.setOnClickListener(null);
    view7f0a01d1 = null;
  }
}
