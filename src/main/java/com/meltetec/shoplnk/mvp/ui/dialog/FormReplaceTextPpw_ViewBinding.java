/*
 * Binds FormReplaceTextPpw to its layout. The constructor finds the required input field and the
 * cancel and save buttons, assigns the field onto the target, and routes both clicks to
 * onViewClicked through debouncing listeners. unbind clears the field, removes both listeners, and
 * may run only once.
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

public class FormReplaceTextPpw_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound.
   */
  private FormReplaceTextPpw target;

  /**
   * The cancel button is kept so that unbind can detach its listener.
   */
  private View view7f0a0098;

  /**
   * The save button is kept so that unbind can detach its listener.
   */
  private View view7f0a00b5;

  @UiThread
  public FormReplaceTextPpw_ViewBinding(FormReplaceTextPpw target) {
    // The popup itself is the root view searched.
    this(target, target);
  }

  @UiThread
  public FormReplaceTextPpw_ViewBinding(final FormReplaceTextPpw target, View source) {
    this.target = target;

    View view;
    // The lookup throws if et_input is missing or is not an EditText, naming mEtInput in the
    // error.
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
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
    FormReplaceTextPpw target = this.target;
    // Clearing target first means a repeated unbind stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtInput = null;

    view7f0a0098.setOnClickListener(null);
    view7f0a0098 = null;
    view7f0a00b5.setOnClickListener(null);
    view7f0a00b5 = null;
  }
}
