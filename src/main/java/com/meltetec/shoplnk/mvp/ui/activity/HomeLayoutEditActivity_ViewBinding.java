/*
 * Binds HomeLayoutEditActivity's annotated view fields to views found in a layout and wires the
 * toolbar action to onViewClicked. The one-argument constructor searches the activity's window
 * decor view, while the two-argument form accepts any root. unbind undoes this once: it nulls the
 * fields, removes the click listener held in view7f0a0487 and clears target, so a second call
 * throws IllegalStateException.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltetec.shoplnk.R;

public class HomeLayoutEditActivity_ViewBinding implements Unbinder {
  private HomeLayoutEditActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View view7f0a0487;

  public HomeLayoutEditActivity_ViewBinding(HomeLayoutEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The find helpers throw if an id is missing or has the wrong type; each description string
   * names the field for that error.
   */
  public HomeLayoutEditActivity_ViewBinding(final HomeLayoutEditActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mToolbarRight' and method 'onViewClicked'");
    target.mToolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
    view7f0a0487 = view;
    // The debouncing listener ignores repeat clicks until the main thread has handled the previous
    // one, so quick taps do not send the save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mWebViewContainer = Utils.findRequiredViewAsType(source, R.id.webView_container, "field 'mWebViewContainer'", RelativeLayout.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_layout_type, "field 'mRadioGroup'", RadioGroup.class);
    target.mRbTab = Utils.findRequiredViewAsType(source, R.id.rb_tab_layout, "field 'mRbTab'", RadioButton.class);
    target.mRbMenu = Utils.findRequiredViewAsType(source, R.id.rb_menu_layout, "field 'mRbMenu'", RadioButton.class);
  }

  @Override
  public void unbind() {
    HomeLayoutEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarRight = null;
    target.mWebViewContainer = null;
    target.mRadioGroup = null;
    target.mRbTab = null;
    target.mRbMenu = null;

    view7f0a0487.setOnClickListener(null);
    view7f0a0487 = null;
  }
}
