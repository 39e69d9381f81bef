/*
 * Binds FormEditActivity's views and clicks: the constructor looks up the toolbar action, the web
 * view container and the delete button in the source view, assigns them to the activity's fields
 * and routes both buttons' clicks to onViewClicked. unbind reverses all of this and may run only
 * once.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.meltetec.shoplnk.R;

public class FormEditActivity_ViewBinding implements Unbinder {
  private FormEditActivity target;

  private View viewToolbarRight;

  private View viewBtnDeleteContent;

  @UiThread
  public FormEditActivity_ViewBinding(FormEditActivity target) {
    // Uses the window's decor view as the source, so the activity's content layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FormEditActivity_ViewBinding(final FormEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mToolbarRight' and method 'onViewClicked'");
    target.mToolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
    viewToolbarRight = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself on the
    // main thread, which limits double taps on save or delete.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mWebViewContainer = Utils.findRequiredViewAsType(source, R.id.webView_container, "field 'mWebViewContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_delete_content, "field 'mBtnDeleteContent' and method 'onViewClicked'");
    target.mBtnDeleteContent = Utils.castView(view, R.id.btn_delete_content, "field 'mBtnDeleteContent'", MaterialButton.class);
    viewBtnDeleteContent = view;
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
    FormEditActivity target = this.target;
    // A second unbind throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarRight = null;
    target.mWebViewContainer = null;
    target.mBtnDeleteContent = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    viewToolbarRight.setOnClickListener(null);
    viewToolbarRight = null;
    viewBtnDeleteContent.setOnClickListener(null);
    viewBtnDeleteContent = null;
  }
}
