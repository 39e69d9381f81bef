/*
 * Connects ChooseMailChimpContentActivity's toolbar text, status view and recycler view to its
 * layout, and sends toolbar_right clicks to onViewClicked. A missing or mistyped view makes the
 * constructor throw. unbind clears the fields and the listener, and throws if it is called a
 * second time.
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

import com.classic.common.MultipleStatusView;
import com.meltetec.shoplnk.R;

public class ChooseMailChimpContentActivity_ViewBinding implements Unbinder {
  private ChooseMailChimpContentActivity target;

  private View view7f0a0487;

  @UiThread
  public ChooseMailChimpContentActivity_ViewBinding(ChooseMailChimpContentActivity target) {
    // Searches the window's decor view, so the activity's layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseMailChimpContentActivity_ViewBinding(final ChooseMailChimpContentActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mToolbarRight' and method 'onViewClicked'");
    target.mToolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
    view7f0a0487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.statusView, "field 'mStatusView'", MultipleStatusView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_links, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseMailChimpContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarRight = null;
    target.mStatusView = null;
    target.mRecyclerView = null;

    // The listener is detached through the saved view reference, because the activity's field for
    // that view was set to null just above.
    view7f0a0487.setOnClickListener(null);
    view7f0a0487 = null;
  }
}
