/*
 * Binds the sale-channel history screen's views with ButterKnife. The constructor finds the right
 * toolbar text view and the channel list by id, stores them in the activity's fields and sends
 * toolbar clicks to the activity. unbind clears those references and the listener, and a second
 * call throws.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltetec.shoplnk.R;

public class SaleChannelHistoryActivity_ViewBinding implements Unbinder {
  private SaleChannelHistoryActivity target;

  private View mToolbarRightView;

  /**
   * Uses the window's decor view as the root, so the ids are searched across the whole activity
   * layout.
   */
  public SaleChannelHistoryActivity_ViewBinding(SaleChannelHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SaleChannelHistoryActivity_ViewBinding(final SaleChannelHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mToolbarRight' and method 'onViewClicked'");
    target.mToolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
    mToolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_channels, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SaleChannelHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarRight = null;
    target.mRecyclerView = null;

    mToolbarRightView.setOnClickListener(null);
    mToolbarRightView = null;
  }
}
