/*
 * Connects the activity's fields to views in its layout by id and wires the toolbar action. The
 * constructor throws if a view is missing or of the wrong type. Clicks on the toolbar view reach
 * onViewClicked through a debouncing listener, so rapid repeat taps are dropped. unbind clears the
 * fields and the click listener and may only be called once.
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

public class BioButtonHistoryActivity_ViewBinding implements Unbinder {
  private BioButtonHistoryActivity target;

  private View view7f0a0487;

  @UiThread
  public BioButtonHistoryActivity_ViewBinding(BioButtonHistoryActivity target) {
    // This form searches the window's decor view, so the layout must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BioButtonHistoryActivity_ViewBinding(final BioButtonHistoryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mToolbarRight' and method 'onViewClicked'");
    target.mToolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
    // Kept so that unbind can detach the click listener from this view.
    view7f0a0487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_buttons, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BioButtonHistoryActivity target = this.target;
    // target is nulled on the first call, so a second unbind fails here rather than clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarRight = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    view7f0a0487.setOnClickListener(null);
    view7f0a0487 = null;
  }
}
