/*
 * Binds the refresh layout, the tab list and the icon grid to IconLibraryActivity's fields,
 * searching from the window's decor view unless another root is given. All three lookups are
 * required and check the view's type. unbind nulls the fields and may be called only once.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltetec.shoplnk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IconLibraryActivity_ViewBinding implements Unbinder {
  private IconLibraryActivity target;

  @UiThread
  public IconLibraryActivity_ViewBinding(IconLibraryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IconLibraryActivity_ViewBinding(IconLibraryActivity target, View source) {
    this.target = target;

    // Fails with an error that names the field if the id is missing or the view is of the wrong
    // type.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_icons, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRvTypes = Utils.findRequiredViewAsType(source, R.id.rv_types, "field 'mRvTypes'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_icons, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IconLibraryActivity target = this.target;
    // Clearing target first makes any later call fail here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRvTypes = null;
    target.mRecyclerView = null;
  }
}
