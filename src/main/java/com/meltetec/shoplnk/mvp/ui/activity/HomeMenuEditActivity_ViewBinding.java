/*
 * Binds HomeMenuEditActivity to its layout. The save label and the segmented group are stored in
 * the activity's fields, and clicks on the save label and on the back icon both go to
 * onViewClicked, which tells them apart by id. The back icon gets a listener but no field, so the
 * activity only meets it as the click's view argument. unbind clears the two fields and both
 * listeners, and it throws if it is called a second time.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltetec.shoplnk.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public class HomeMenuEditActivity_ViewBinding implements Unbinder {
  private HomeMenuEditActivity target;

  private View tvSaveView;

  private View ivBackView;

  public HomeMenuEditActivity_ViewBinding(HomeMenuEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeMenuEditActivity_ViewBinding(final HomeMenuEditActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSegmentedGroup = Utils.findRequiredViewAsType(source, R.id.segmented_group, "field 'mSegmentedGroup'", SegmentedGroup.class);
    // The message names only the method, because this view is needed for its click and is stored
    // in no field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeMenuEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSave = null;
    target.mSegmentedGroup = null;

    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
