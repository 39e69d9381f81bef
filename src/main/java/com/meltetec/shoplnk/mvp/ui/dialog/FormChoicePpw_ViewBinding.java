/*
 * Binds FormChoicePpw to its layout. The constructor looks up the three required text fields and
 * the cancel and save buttons in the source view, assigns the fields onto the target, and sends
 * both buttons' clicks to the target's onViewClicked through debouncing listeners. unbind clears
 * the target's field references, detaches both listeners, and may run only once per instance.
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

public class FormChoicePpw_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to mark the bindings cleared.
   */
  private FormChoicePpw target;

  /**
   * The cancel button is kept so that unbind can detach its listener.
   */
  private View view7f0a0098;

  /**
   * The save button is kept so that unbind can detach its listener.
   */
  private View view7f0a00b5;

  @UiThread
  public FormChoicePpw_ViewBinding(FormChoicePpw target) {
    // Searches the popup itself as the root view.
    this(target, target);
  }

  @UiThread
  public FormChoicePpw_ViewBinding(final FormChoicePpw target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, and the description
    // string names the member in that error.
    target.mEtFieldText = Utils.findRequiredViewAsType(source, R.id.et_field_text, "field 'mEtFieldText'", EditText.class);
    target.mEtChoice1 = Utils.findRequiredViewAsType(source, R.id.et_choice1, "field 'mEtChoice1'", EditText.class);
    target.mEtChoice2 = Utils.findRequiredViewAsType(source, R.id.et_choice2, "field 'mEtChoice2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    view7f0a0098 = view;
    // Debounced, so a rapid double tap on cancel calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    view7f0a00b5 = view;
    // The save listener uses the same debouncing, so one burst of taps posts a single result.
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
    FormChoicePpw target = this.target;
    // Clearing target first makes a repeated call stop here, before it touches the already-null
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The three EditText references on the popup are dropped.
    target.mEtFieldText = null;
    target.mEtChoice1 = null;
    target.mEtChoice2 = null;

    view7f0a0098.setOnClickListener(null);
    view7f0a0098 = null;
    view7f0a00b5.setOnClickListener(null);
    view7f0a00b5 = null;
  }
}
