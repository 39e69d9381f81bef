/*
 * Connects SelectCollectionActivity to its layout with ButterKnife. The constructor finds the
 * toolbar action, refresh layout, collection list and add button by id and assigns them to the
 * activity's fields. Clicks on the toolbar action and the add button both go to the activity's
 * single onViewClicked, which tells them apart by view id. unbind reverses this once, clearing
 * fields and listeners; calling it twice throws.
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

public class SelectCollectionActivity_ViewBinding implements Unbinder {
  private SelectCollectionActivity target;

  /**
   * Kept so that unbind can remove the click listener after the activity's field has been cleared.
   */
  private View mToolbarRightView;

  private View mFabAddView;

  public SelectCollectionActivity_ViewBinding(SelectCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectCollectionActivity_ViewBinding(final SelectCollectionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mToolbarRight' and method 'onViewClicked'");
    target.mToolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
    mToolbarRightView = view;
    // Debounced so that rapid repeated taps are not all delivered to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_collections, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fab_add, "field 'mFabAdd' and method 'onViewClicked'");
    target.mFabAdd = Utils.castView(view, R.id.fab_add, "field 'mFabAdd'", FloatingActionButton.class);
    mFabAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectCollectionActivity target = this.target;
    // A null target marks a binding that is already cleared, so a repeated unbind fails at once
    // instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarRight = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mFabAdd = null;

    mToolbarRightView.setOnClickListener(null);
    mToolbarRightView = null;
    mFabAddView.setOnClickListener(null);
    mFabAddView = null;
  }
}
