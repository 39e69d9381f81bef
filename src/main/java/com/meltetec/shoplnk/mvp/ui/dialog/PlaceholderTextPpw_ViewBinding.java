/*
 * Binds PlaceholderTextPpw's edit field and routes its cancel and save buttons to onViewClicked.
 * It keeps references to both buttons so that unbind can detach their listeners. Unbind also nulls
 * the field and fails on a second call.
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

public class PlaceholderTextPpw_ViewBinding implements Unbinder {
  private PlaceholderTextPpw target;

  private View btnCancel;

  private View btnSave;

  @UiThread
  public PlaceholderTextPpw_ViewBinding(PlaceholderTextPpw target) {
    this(target, target);
  }

  @UiThread
  public PlaceholderTextPpw_ViewBinding(final PlaceholderTextPpw target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType and findRequiredView throw when the id is missing or has the wrong
    // type, so the layout must contain all three views.
    target.mEtPlaceholder = Utils.findRequiredViewAsType(source, R.id.et_placeholder, "field 'mEtPlaceholder'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    btnCancel = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click has been
    // handled. This keeps a double tap from posting the save event twice.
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
    PlaceholderTextPpw target = this.target;
    // Nulling target before clearing views makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPlaceholder = null;

    // Detaching the listeners drops their captured reference to the popup.
    btnCancel.setOnClickListener(null);
    btnCancel = null;
    btnSave.setOnClickListener(null);
    btnSave = null;
  }
}
