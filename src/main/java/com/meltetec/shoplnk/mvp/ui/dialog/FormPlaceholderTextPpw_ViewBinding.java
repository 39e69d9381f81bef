/*
 * Binds FormPlaceholderTextPpw to its layout. The constructor finds the required placeholder field
 * and the cancel and save buttons, assigns the field onto the target, and routes both clicks to
 * onViewClicked through debouncing listeners. unbind reverses this once and throws on a repeat
 * call.
 */
package com.meltetec.shoplnk.mvp.ui.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltetec.shoplnk.R;

public class FormPlaceholderTextPpw_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound.
   */
  private FormPlaceholderTextPpw target;

  /**
   * The cancel button is kept so that unbind can detach its listener.
   */
  private View view7f0a0098;

  /**
   * The save button is kept so that unbind can detach its listener.
   */
  private View view7f0a00b5;

  @UiThread
  public FormPlaceholderTextPpw_ViewBinding(FormPlaceholderTextPpw target) {
    // The popup itself is searched as the root view.
    this(target, target);
  }

  @UiThread
  public FormPlaceholderTextPpw_ViewBinding(final FormPlaceholderTextPpw target, View source) {
    this.target = target;

    View view;
    // The lookup throws if et_placeholder is missing or is not an EditText, naming mEtPlaceholder
    // in the error.
    target.mEtPlaceholder = Utils.findRequiredViewAsType(source, R.id.et_placeholder, "field 'mEtPlaceholder'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    view7f0a0098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    view7f0a00b5 = view;
    // Debouncing stops a rapid double tap on save from posting twice.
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
    FormPlaceholderTextPpw target = this.target;
    // Clearing target first means a repeated unbind stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The popup's EditText reference is dropped.
    target.mEtPlaceholder = null;

    view7f0a0098.setOnClickListener(null);
    view7f0a0098 = null;
    view7f0a00b5.setOnClickListener(null);
    view7f0a00b5 = null;
  }
}
