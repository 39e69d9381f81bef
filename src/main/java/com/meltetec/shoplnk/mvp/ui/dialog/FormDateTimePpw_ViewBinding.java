/*
 * Binds FormDateTimePpw to its layout. The constructor looks up the required date and time fields
 * and the cancel and save buttons, assigns the fields onto the target, and sends both buttons'
 * clicks to onViewClicked through debouncing listeners. unbind nulls those fields, removes both
 * listeners, and throws if it is called again.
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

public class FormDateTimePpw_ViewBinding implements Unbinder {
  /**
   * Holds the bound popup; null after unbind.
   */
  private FormDateTimePpw target;

  /**
   * The cancel button is kept so that unbind can detach its listener.
   */
  private View view7f0a0098;

  /**
   * The save button is kept so that unbind can detach its listener.
   */
  private View view7f0a00b5;

  @UiThread
  public FormDateTimePpw_ViewBinding(FormDateTimePpw target) {
    // Uses the popup itself as the root view to search.
    this(target, target);
  }

  @UiThread
  public FormDateTimePpw_ViewBinding(final FormDateTimePpw target, View source) {
    this.target = target;

    View view;
    // The lookup throws if et_form_date is missing or is not an EditText, and the error names
    // mEtDate.
    target.mEtDate = Utils.findRequiredViewAsType(source, R.id.et_form_date, "field 'mEtDate'", EditText.class);
    target.mEtTime = Utils.findRequiredViewAsType(source, R.id.et_form_time, "field 'mEtTime'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    view7f0a0098 = view;
    // The debouncing listener filters out rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    view7f0a00b5 = view;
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
    FormDateTimePpw target = this.target;
    // Clearing target before the other fields makes a second call throw immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The popup's EditText references are dropped.
    target.mEtDate = null;
    target.mEtTime = null;

    view7f0a0098.setOnClickListener(null);
    view7f0a0098 = null;
    view7f0a00b5.setOnClickListener(null);
    view7f0a00b5 = null;
  }
}
