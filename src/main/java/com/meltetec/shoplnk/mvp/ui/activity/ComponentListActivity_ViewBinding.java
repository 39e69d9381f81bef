/*
 * Connects the component list screen's two lists, types and styles, to the activity's fields. No
 * click handlers are bound here; the activity sets up its own listeners. `unbind` clears both
 * fields and throws if called twice.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltetec.shoplnk.R;

public class ComponentListActivity_ViewBinding implements Unbinder {
  private ComponentListActivity target;

  @UiThread
  public ComponentListActivity_ViewBinding(ComponentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComponentListActivity_ViewBinding(ComponentListActivity target, View source) {
    this.target = target;

    // Both lists are required, so a layout missing either id fails here instead of at first use.
    target.mTypesRv = Utils.findRequiredViewAsType(source, R.id.rv_types, "field 'mTypesRv'", RecyclerView.class);
    target.mStylesRv = Utils.findRequiredViewAsType(source, R.id.rv_styles, "field 'mStylesRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComponentListActivity target = this.target;
    // A null target means `unbind` already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTypesRv = null;
    target.mStylesRv = null;
  }
}
