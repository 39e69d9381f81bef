/*
 * Wires MailChimpListEditActivity's views. The constructor looks up the list RecyclerView and the
 * refresh button inside the given root view, stores the list on the activity and sends button
 * clicks to onViewClicked. unbind undoes both steps and can run only once.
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

public class MailChimpListEditActivity_ViewBinding implements Unbinder {
  private MailChimpListEditActivity target;

  private View btnRefreshList;

  @UiThread
  public MailChimpListEditActivity_ViewBinding(MailChimpListEditActivity target) {
    // With no explicit root, the window's decor view is searched, so the content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MailChimpListEditActivity_ViewBinding(final MailChimpListEditActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_lists, "field 'mRecyclerView'", RecyclerView.class);
    // Only the button's reference is kept here, because the activity has no field for it and
    // unbind needs it to detach the listener.
    view = Utils.findRequiredView(source, R.id.btn_refresh_list, "method 'onViewClicked'");
    btnRefreshList = view;
    // The debouncing listener ignores rapid repeat taps, so one burst of taps triggers
    // onViewClicked once.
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
    MailChimpListEditActivity target = this.target;
    // target is nulled just below, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // Detaching the listener drops the anonymous class's hold on the activity.
    btnRefreshList.setOnClickListener(null);
    btnRefreshList = null;
  }
}
