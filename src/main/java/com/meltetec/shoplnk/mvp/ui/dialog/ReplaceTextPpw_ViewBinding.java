/*
 * Binds ReplaceTextPpw's two edit fields and its description group, and routes cancel and save
 * taps to onViewClicked. It keeps both button views so unbind can remove their listeners. Unbind
 * then nulls every bound field and throws if called again. Every view is looked up as required, so
 * the popup's layout must contain all five ids or construction fails.
 */
package com.meltetec.shoplnk.mvp.ui.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltetec.shoplnk.R;

public class ReplaceTextPpw_ViewBinding implements Unbinder {
  private ReplaceTextPpw target;

  private View btnCancel;

  private View btnSave;

  @UiThread
  public ReplaceTextPpw_ViewBinding(ReplaceTextPpw target) {
    this(target, target);
  }

  @UiThread
  public ReplaceTextPpw_ViewBinding(final ReplaceTextPpw target, View source) {
    this.target = target;

    View view;
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
    target.mEtMultipleInput = Utils.findRequiredViewAsType(source, R.id.et_multiple_input, "field 'mEtMultipleInput'", EditText.class);
    // group_desc must be a ConstraintLayout Group. The popup toggles it to show or hide the
    // description views together.
    target.mGroupDesc = Utils.findRequiredViewAsType(source, R.id.group_desc, "field 'mGroupDesc'", Group.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    btnCancel = view;
    // Debouncing drops clicks that arrive while an earlier one is still being handled. This keeps
    // a double tap from posting "edit_title" twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    btnSave = view;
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
    // target is read into a local and this.target is cleared first, so a repeated unbind fails
    // fast.
    ReplaceTextPpw target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtInput = null;
    target.mEtMultipleInput = null;
    target.mGroupDesc = null;

    // Removing the listeners releases the anonymous listeners, which hold a reference to the
    // popup.
    btnCancel.setOnClickListener(null);
    btnCancel = null;
    btnSave.setOnClickListener(null);
    btnSave = null;
  }
}
