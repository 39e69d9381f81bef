/*
 * Binds the rv_menus view from the inflated layout into mRecyclerView and clears it on unbind. The
 * lookup fails if the view is missing or isn't a RecyclerView, and a second unbind throws
 * IllegalStateException.
 */
package com.meltetec.shoplnk.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltetec.shoplnk.R;

public class ShopMenuFragment_ViewBinding implements Unbinder {
  private ShopMenuFragment target;

  public ShopMenuFragment_ViewBinding(ShopMenuFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_menus, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopMenuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
