/*
 * Fills LinkListAttachPpw's list field from the popup's own view tree, and clears that field again
 * on unbind.
 */
package com.meltetec.shoplnk.mvp.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltetec.shoplnk.R;

public class LinkListAttachPpw_ViewBinding implements Unbinder {
  private LinkListAttachPpw target;

  @UiThread
  public LinkListAttachPpw_ViewBinding(LinkListAttachPpw target) {
    this(target, target);
  }

  @UiThread
  public LinkListAttachPpw_ViewBinding(LinkListAttachPpw target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if rv_links is missing or is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_links, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LinkListAttachPpw target = this.target;
    // Clearing target first makes a second unbind throw rather than do nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
