/*
 * Binds ShopTabFragment's views. The constructor finds the three layout frames and the tab list in
 * the source view by id, stores them in the fragment's fields, and routes each frame's clicks to
 * onViewClicked through a debouncing listener. The frames are also kept here so that unbind can
 * detach their listeners. unbind clears those fields and listeners, and a second call throws.
 */
package com.meltetec.shoplnk.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.noober.background.view.BLFrameLayout;
import com.meltetec.shoplnk.R;

public class ShopTabFragment_ViewBinding implements Unbinder {
  private ShopTabFragment target;

  private View view7f0a01e0;

  private View view7f0a01df;

  private View view7f0a01e2;

  public ShopTabFragment_ViewBinding(final ShopTabFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is absent, so the layout must contain
    // every bound id.
    view = Utils.findRequiredView(source, R.id.fl_icon_title, "field 'mFlIconTitle' and method 'onViewClicked'");
    target.mFlIconTitle = Utils.castView(view, R.id.fl_icon_title, "field 'mFlIconTitle'", BLFrameLayout.class);
    view7f0a01e0 = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, so a quick double tap
    // switches the layout only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_icon, "field 'mFlIcon' and method 'onViewClicked'");
    target.mFlIcon = Utils.castView(view, R.id.fl_icon, "field 'mFlIcon'", BLFrameLayout.class);
    view7f0a01df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_title, "field 'mFlTitle' and method 'onViewClicked'");
    target.mFlTitle = Utils.castView(view, R.id.fl_title, "field 'mFlTitle'", BLFrameLayout.class);
    view7f0a01e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tab list is bound without a click handler, so it needs no field of its own here.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_tabs, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopTabFragment target = this.target;
    // Throwing here makes a second unbind fail loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlIconTitle = null;
    target.mFlIcon = null;
    target.mFlTitle = null;
    target.mRecyclerView = null;

    view7f0a01e0.setOnClickListener(null);
    view7f0a01e0 = null;
    view7f0a01df.setOnClickListener(null);
    view7f0a01df = null;
    view7f0a01e2.setOnClickListener(null);
    view7f0a01e2 = null;
  }
}
