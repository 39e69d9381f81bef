/*
 * Connects SaleChannelEditActivity to its layout: it looks up the toolbar's right text view and
 * the channel RecyclerView under a root view, assigns them to the activity's fields, and sends
 * clicks on the toolbar view to onViewClicked. unbind reverses this by clearing the fields and the
 * click listener, and it may be called only once.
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

public class SaleChannelEditActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private SaleChannelEditActivity target;

  /**
   * Kept only so that unbind can remove the click listener it set.
   */
  private View view133b;

  @UiThread
  public SaleChannelEditActivity_ViewBinding(SaleChannelEditActivity target) {
    // Without an explicit root, views are searched in the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleChannelEditActivity_ViewBinding(final SaleChannelEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no toolbar_right, naming the field and method in
    // the message.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mToolbarRight' and method 'onViewClicked'");
    target.mToolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
    view133b = view;
    // The debouncing listener drops a second click that arrives within its short window, so the
    // save does not run twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_buttons, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleChannelEditActivity target = this.target;
    // A second unbind throws here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarRight = null;
    target.mRecyclerView = null;

    view133b.setOnClickListener(null);
    view133b = null;
  }
}
