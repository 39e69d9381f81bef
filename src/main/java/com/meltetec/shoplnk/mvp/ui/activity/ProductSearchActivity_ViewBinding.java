/*
 * Binds ProductSearchActivity's input field, product list and refresh layout to its fields, and
 * sends taps on the cancel text to onViewClicked, which closes the screen. unbind clears all of
 * these and can run only once.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltetec.shoplnk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProductSearchActivity_ViewBinding implements Unbinder {
  private ProductSearchActivity target;

  private View cancelView;

  @UiThread
  public ProductSearchActivity_ViewBinding(ProductSearchActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductSearchActivity_ViewBinding(final ProductSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the view is missing or has the wrong type, and the message
    // names the field.
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_products, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    cancelView = view;
    // The debouncing listener ignores a tap that follows right after another.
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
    ProductSearchActivity target = this.target;
    // Calling unbind again throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtInput = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
