/*
 * Binds a NotificationSettingsActivity to its views: the constructor fills the two switch images
 * and the group by id. It gives the go-settings text a debouncing click listener that calls the
 * activity's no-argument onViewClicked. The switch taps are wired in the activity itself. unbind
 * clears the fields and the listener and can run only once; a later call throws.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltetec.shoplnk.R;

public class NotificationSettingsActivity_ViewBinding implements Unbinder {
  private NotificationSettingsActivity target;

  private View view7f0a0500;

  public NotificationSettingsActivity_ViewBinding(NotificationSettingsActivity target) {
    // The single-argument form uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public NotificationSettingsActivity_ViewBinding(final NotificationSettingsActivity target,
      View source) {
    this.target = target;

    View view;
    target.mMasterSwitch = Utils.findRequiredViewAsType(source, R.id.master_switch, "field 'mMasterSwitch'", ImageView.class);
    target.mCustomerSwitch = Utils.findRequiredViewAsType(source, R.id.customer_switch, "field 'mCustomerSwitch'", ImageView.class);
    target.mGroup = Utils.findRequiredViewAsType(source, R.id.group, "field 'mGroup'", Group.class);
    view = Utils.findRequiredView(source, R.id.tv_go_settings, "method 'onViewClicked'");
    view7f0a0500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NotificationSettingsActivity target = this.target;
    // target doubles as the bound flag, so this guard makes unbind run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMasterSwitch = null;
    target.mCustomerSwitch = null;
    target.mGroup = null;

    view7f0a0500.setOnClickListener(null);
    view7f0a0500 = null;
  }
}
