/*
 * Binds the product-edit activity's views. It finds the toolbar's right-hand text, the product
 * list, the delete button and the add button under the given root view and stores them in the
 * activity's fields. Clicks on the three clickable views go to the activity's onViewClicked. Those
 * three views are also kept here so that unbind can detach their listeners. unbind may run only
 * once, because a second call throws.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.meltetec.shoplnk.R;

public class HomeProductEditActivity_ViewBinding implements Unbinder {
  private HomeProductEditActivity target;

  private View view7f0a0487;

  private View view7f0a00a0;

  private View view7f0a01d2;

  @UiThread
  public HomeProductEditActivity_ViewBinding(HomeProductEditActivity target) {
    // Uses the window's decor view as the search root, so this must run after the activity has set
    // its content view, or the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeProductEditActivity_ViewBinding(final HomeProductEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mToolbarRight' and method 'onViewClicked'");
    target.mToolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
    view7f0a0487 = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been handled on the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_products, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete' and method 'onViewClicked'");
    target.mBtnDelete = Utils.castView(view, R.id.btn_delete, "field 'mBtnDelete'", TextView.class);
    view7f0a00a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_add, "field 'mFabAdd' and method 'onViewClicked'");
    target.mFabAdd = Utils.castView(view, R.id.fab_add, "field 'mFabAdd'", FloatingActionButton.class);
    view7f0a01d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeProductEditActivity target = this.target;
    // A null target means unbind already ran, so repeating it is rejected rather than silently
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarRight = null;
    target.mRecyclerView = null;
    target.mBtnDelete = null;
    target.mFabAdd = null;

    // Clearing the listeners drops the anonymous listeners that capture the activity, so the views
    // no longer hold a reference to it after unbind.
    view7f0a0487.setOnClickListener(null);
    view7f0a0487 = null;
    view7f0a00a0.setOnClickListener(null);
    view7f0a00a0 = null;
    view7f0a01d2.setOnClickListener(null);
    view7f0a01d2 = null;
  }
}
