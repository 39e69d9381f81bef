/*
 * Connects ButtonChildFragment to its inflated layout. The constructor assigns the two
 * RecyclerViews and routes taps on R.id.iv_color_picker to onViewClicked, and unbind undoes this
 * once.
 */
package com.meltetec.shoplnk.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltetec.shoplnk.R;

public class ButtonChildFragment_ViewBinding implements Unbinder {
  private ButtonChildFragment target;

  /**
   * Held so unbind can detach the click listener from the same view.
   */
  private View view2131362388;

  @UiThread
  public ButtonChildFragment_ViewBinding(final ButtonChildFragment target, View source) {
    this.target = target;

    View view;
    target.mBtnStyleRv = Utils.findRequiredViewAsType(source, R.id.rv_btn_style, "field 'mBtnStyleRv'", RecyclerView.class);
    target.mBtnColorRv = Utils.findRequiredViewAsType(source, R.id.rv_btn_colors, "field 'mBtnColorRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_color_picker, "method 'onViewClicked'");
    view2131362388 = view;
    // DebouncingOnClickListener ignores repeated taps that arrive in quick succession.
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
    ButtonChildFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnStyleRv = null;
    target.mBtnColorRv = null;

    view2131362388.setOnClickListener(null);
    view2131362388 = null;
  }
}
