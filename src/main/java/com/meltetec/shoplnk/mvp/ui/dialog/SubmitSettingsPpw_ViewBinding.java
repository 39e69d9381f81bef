/*
 * Connects SubmitSettingsPpw to its layout. The constructor finds the two text fields and the
 * Cancel and Save buttons by id, stores the fields in the popup, and routes both button clicks to
 * onViewClicked; unbind undoes all of this. Every lookup is required, so a layout missing any of
 * these ids fails during construction.
 */
package com.meltetec.shoplnk.mvp.ui.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltetec.shoplnk.R;

public class SubmitSettingsPpw_ViewBinding implements Unbinder {
  private SubmitSettingsPpw target;

  private View btnCancelView;

  private View btnSaveView;

  public SubmitSettingsPpw_ViewBinding(SubmitSettingsPpw target) {
    // Searches the popup's own view tree for the bound ids.
    this(target, target);
  }

  public SubmitSettingsPpw_ViewBinding(final SubmitSettingsPpw target, View source) {
    this.target = target;

    target.mEtSubmitText = Utils.findRequiredViewAsType(source, R.id.et_submit_text, "field 'mEtSubmitText'", EditText.class);
    target.mEtSuccessMsg = Utils.findRequiredViewAsType(source, R.id.et_success_msg, "field 'mEtSuccessMsg'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    btnCancelView = view;
    // The debouncing listener keeps rapid repeated taps from each running onViewClicked.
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
  @CallSuper
  public void unbind() {
    SubmitSettingsPpw target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSubmitText = null;
    target.mEtSuccessMsg = null;

    // Listeners are detached and view references dropped so the popup and its views are not held
    // after dismissal.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
