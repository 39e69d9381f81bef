/*
 * Binds the activity's views from a root view. It stores the RecyclerView in mRecyclerView and
 * wires the add-collection button to onViewClicked through a debouncing listener that drops rapid
 * repeat taps. unbind reverses this by clearing the target, the field and the button's listener. A
 * second call to unbind throws IllegalStateException.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltetec.shoplnk.R;

public class PageCollectionListActivity_ViewBinding implements Unbinder {
  private PageCollectionListActivity target;

  private View view7f0a0096;

  @UiThread
  public PageCollectionListActivity_ViewBinding(PageCollectionListActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageCollectionListActivity_ViewBinding(final PageCollectionListActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_collections, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_collection, "method 'onViewClicked'");
    view7f0a0096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PageCollectionListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    view7f0a0096.setOnClickListener(null);
    view7f0a0096 = null;
  }
}
