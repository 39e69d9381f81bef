/*
 * Connects the collection search screen's input, refresh layout and list to its fields, and wires
 * the cancel text to `onViewClicked()`. The views are found from the source view in the
 * constructor. `unbind` clears them and the listener, and throws if called a second time.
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

public class CollectionSearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until `unbind`, which uses the null to reject a repeat call.
   */
  private CollectionSearchActivity target;

  /**
   * Holds the tv_cancel view, which has no field on the activity, so that `unbind` can remove its
   * listener.
   */
  private View view7f0a04b2;

  @UiThread
  public CollectionSearchActivity_ViewBinding(CollectionSearchActivity target) {
    // Uses the decor view, so the layout must be inflated into the window before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionSearchActivity_ViewBinding(CollectionSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_collections, "field 'mRecyclerView'", RecyclerView.class);
    // The cancel view is found only for its click, and the handler takes no arguments, so the
    // tapped view is not passed on.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view7f0a04b2 = view;
    // Debouncing drops a second tap that arrives right after the first.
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
    CollectionSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's references to the view tree.
    target.mEtInput = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    // Detaching the listener removes the reference from the view back to this binding's activity.
    view7f0a04b2.setOnClickListener(null);
    view7f0a04b2 = null;
  }
}
