/*
 * Binds the tab-edit activity's views. It stores the Save text and the segmented group in the
 * activity's fields and sends clicks on Save and the back icon to the activity's onViewClicked.
 * unbind clears the fields and both listeners, and it may run only once.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltetec.shoplnk.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public class HomeTabEditActivity_ViewBinding implements Unbinder {
  private HomeTabEditActivity target;

  private View view7f0a0546;

  private View view7f0a024a;

  @UiThread
  public HomeTabEditActivity_ViewBinding(HomeTabEditActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeTabEditActivity_ViewBinding(final HomeTabEditActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    view7f0a0546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSegmentedGroup = Utils.findRequiredViewAsType(source, R.id.segmented_group, "field 'mSegmentedGroup'", SegmentedGroup.class);
    // The back icon is bound for its click only: no activity field receives it, but its view is
    // kept here so that unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0a024a = view;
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
    HomeTabEditActivity target = this.target;
    // A null target means the bindings were already cleared, and a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSave = null;
    target.mSegmentedGroup = null;

    // Removing the listeners releases the closures that capture the activity.
    view7f0a0546.setOnClickListener(null);
    view7f0a0546 = null;
    view7f0a024a.setOnClickListener(null);
    view7f0a024a = null;
  }
}
