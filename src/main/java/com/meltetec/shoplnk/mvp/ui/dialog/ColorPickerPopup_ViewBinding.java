/*
 * Fills ColorPickerPopup's picker field and routes its cancel and save buttons to onViewClicked
 * through debouncing listeners; unbind reverses both and throws if called a second time.
 */
package com.meltetec.shoplnk.mvp.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaredrummler.android.colorpicker.ColorPickerView;
import com.meltetec.shoplnk.R;

public class ColorPickerPopup_ViewBinding implements Unbinder {
  private ColorPickerPopup target;

  private View btnCancelView;
  private View btnSaveView;

  public ColorPickerPopup_ViewBinding(ColorPickerPopup target) {
    this(target, target);
  }

  public ColorPickerPopup_ViewBinding(final ColorPickerPopup target, View source) {
    this.target = target;

    View view;
    // Throws if color_picker is missing or is not a ColorPickerView, so the popup never holds a
    // view of the wrong type.
    target.mColorPickerView = Utils.findRequiredViewAsType(source, R.id.color_picker, "field 'mColorPickerView'", ColorPickerView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared first; a repeat call then throws, while this
    // call still reaches the popup.
    ColorPickerPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the popup's picker field is null, so popup code that uses it must not run after
    // unbind.
    target.mColorPickerView = null;

    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
