/*
 * Binds the toolbar's right text, the page label, the video list and the delete button to the
 * activity's fields, and sends clicks on the toolbar text and the delete button to the activity's
 * onViewClicked. Every lookup is required, so the layout must hold all four ids before the
 * constructor runs. unbind clears the fields, detaches both listeners and may be called only once.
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

public class HomeVideoEditActivity_ViewBinding implements Unbinder {
  private HomeVideoEditActivity target;

  /**
   * Keeps the toolbar-right view so unbind can remove its click listener.
   */
  private View view7f0a0487;

  /**
   * Keeps the delete button so unbind can remove its click listener.
   */
  private View view7f0a00a0;

  @UiThread
  public HomeVideoEditActivity_ViewBinding(HomeVideoEditActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeVideoEditActivity_ViewBinding(final HomeVideoEditActivity target, View source) {
    this.target = target;

    View view;
    // Found as a plain View first because the same view serves both as a field and as a listener
    // target.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mToolbarRight' and method 'onViewClicked'");
    target.mToolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
    view7f0a0487 = view;
    // Both listeners call the same onViewClicked, which must tell the two views apart by the view
    // it is passed; the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPageLabel = Utils.findRequiredViewAsType(source, R.id.tv_page_label, "field 'mTvPageLabel'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_videos, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete' and method 'onViewClicked'");
    target.mBtnDelete = Utils.castView(view, R.id.btn_delete, "field 'mBtnDelete'", TextView.class);
    view7f0a00a0 = view;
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
    HomeVideoEditActivity target = this.target;
    // A second call fails here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarRight = null;
    target.mTvPageLabel = null;
    target.mRecyclerView = null;
    target.mBtnDelete = null;

    // Removing the listeners stops the views from calling back into the released activity.
    view7f0a0487.setOnClickListener(null);
    view7f0a0487 = null;
    view7f0a00a0.setOnClickListener(null);
    view7f0a00a0 = null;
  }
}
