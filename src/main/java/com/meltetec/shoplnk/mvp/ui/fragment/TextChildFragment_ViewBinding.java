/*
 * Connects TextChildFragment's two RecyclerView fields and the picker icon's click to the views in
 * source, and undoes both in unbind. Each lookup is by id and fails if the view is missing or has
 * the wrong type. The click goes through DebouncingOnClickListener, so rapid repeat taps collapse
 * into one. unbind may run only once; a second call throws because target is already null.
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

public class TextChildFragment_ViewBinding implements Unbinder {
  private TextChildFragment target;

  /**
   * Kept so that unbind can detach the listener from the same view.
   */
  private View view7f0a0254;

  @UiThread
  public TextChildFragment_ViewBinding(final TextChildFragment target, View source) {
    this.target = target;

    View view;
    target.mFontRv = Utils.findRequiredViewAsType(source, R.id.rv_fonts, "field 'mFontRv'", RecyclerView.class);
    target.mColorRv = Utils.findRequiredViewAsType(source, R.id.rv_colors, "field 'mColorRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_color_picker, "method 'onViewClicked'");
    view7f0a0254 = view;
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
    TextChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFontRv = null;
    target.mColorRv = null;

    view7f0a0254.setOnClickListener(null);
    view7f0a0254 = null;
  }
}
