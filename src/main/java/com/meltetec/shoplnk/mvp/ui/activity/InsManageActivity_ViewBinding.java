/*
 * Binds InsManageActivity's connect-prompt group and view stub to its fields and sends clicks on
 * btn_connect_ins to its no-argument onViewClicked. By default it searches under the window's
 * decor view. Only the button is kept, so unbind can clear its listener; a second unbind call
 * throws.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltetec.shoplnk.R;

public class InsManageActivity_ViewBinding implements Unbinder {
  private InsManageActivity target;

  private View btnConnectInsView;

  @UiThread
  public InsManageActivity_ViewBinding(InsManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InsManageActivity_ViewBinding(final InsManageActivity target, View source) {
    this.target = target;

    View view;
    target.mGroup = Utils.findRequiredViewAsType(source, R.id.group, "field 'mGroup'", Group.class);
    target.mViewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'mViewStub'", ViewStub.class);
    // The button has no activity field. It is looked up only to attach the debounced click
    // listener, and a missing id throws at bind time.
    view = Utils.findRequiredView(source, R.id.btn_connect_ins, "method 'onViewClicked'");
    btnConnectInsView = view;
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
    InsManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGroup = null;
    target.mViewStub = null;

    btnConnectInsView.setOnClickListener(null);
    btnConnectInsView = null;
  }
}
