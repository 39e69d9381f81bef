/*
 * Routes clicks on the delete-account button to DelAccountActivity.onViewClicked through a
 * debouncing listener, keeping the button view so unbind can detach it; no activity fields are
 * set.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltetec.shoplnk.R;

public class DelAccountActivity_ViewBinding implements Unbinder {
  private DelAccountActivity target;

  private View btnDeleteAccountView;

  @UiThread
  public DelAccountActivity_ViewBinding(DelAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DelAccountActivity_ViewBinding(final DelAccountActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup, so a layout without this id fails during binding.
    view = Utils.findRequiredView(source, R.id.btn_delete_account, "method 'onViewClicked'");
    btnDeleteAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // unbind may run once; after the first call target is null, so a repeat throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;

    btnDeleteAccountView.setOnClickListener(null);
    btnDeleteAccountView = null;
  }
}
