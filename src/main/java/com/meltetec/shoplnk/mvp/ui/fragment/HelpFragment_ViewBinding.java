/*
 * Finds the web view container by id in the inflated layout and assigns it to HelpFragment's
 * field. unbind clears it again and throws IllegalStateException when called a second time.
 */
package com.meltetec.shoplnk.mvp.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltetec.shoplnk.R;

public class HelpFragment_ViewBinding implements Unbinder {
  private HelpFragment target;

  @UiThread
  public HelpFragment_ViewBinding(HelpFragment target, View source) {
    this.target = target;

    // Throws when the id is missing or the view is not a RelativeLayout.
    target.mWebViewContainer = Utils.findRequiredViewAsType(source, R.id.webView_container, "field 'mWebViewContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HelpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebViewContainer = null;
  }
}
