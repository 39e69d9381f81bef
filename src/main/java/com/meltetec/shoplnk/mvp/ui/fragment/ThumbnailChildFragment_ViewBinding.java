/*
 * Finds four views of ThumbnailChildFragment's layout and stores them in the fragment's fields,
 * and sends taps on the colour picker icon to its onViewClicked. The constructor needs the
 * inflated root view, and unbind undoes all of it exactly once.
 */
package com.meltetec.shoplnk.mvp.ui.fragment;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltetec.shoplnk.R;

/**
 * Binds the colour list, its group, the two radio groups and the picker click for
 * ThumbnailChildFragment.
 */
public class ThumbnailChildFragment_ViewBinding implements Unbinder {
  private ThumbnailChildFragment target;

  private View viewColorPicker;

  @UiThread
  public ThumbnailChildFragment_ViewBinding(final ThumbnailChildFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, with the quoted field name in its message, if the id is missing or the
    // view has the wrong type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_colors, "field 'mRecyclerView'", RecyclerView.class);
    target.mGroupColor = Utils.findRequiredViewAsType(source, R.id.group_color, "field 'mGroupColor'", Group.class);
    target.mRgStyle = Utils.findRequiredViewAsType(source, R.id.rg_style, "field 'mRgStyle'", RadioGroup.class);
    target.mRgCorner = Utils.findRequiredViewAsType(source, R.id.rg_corner, "field 'mRgCorner'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_color_picker, "method 'onViewClicked'");
    viewColorPicker = view;
    // The debouncing listener filters rapid repeated taps before calling onViewClicked.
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
    ThumbnailChildFragment target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mGroupColor = null;
    target.mRgStyle = null;
    target.mRgCorner = null;

    // Removing the listener drops the click handler's hold on the fragment.
    viewColorPicker.setOnClickListener(null);
    viewColorPicker = null;
  }
}
