/*
 * Binds SocialEditActivity's views: it looks up the toolbar's right action, the list and the
 * delete-component button under a root view and casts them into the activity's fields. Both
 * clickable views get debouncing listeners that call onViewClicked. The two clickable views are
 * kept in fields so unbind can detach their listeners and clear every reference, and unbind works
 * only once.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.meltetec.shoplnk.R;

public class SocialEditActivity_ViewBinding implements Unbinder {
  private SocialEditActivity target;

  private View view7f0a0487;

  private View view7f0a00a2;

  @UiThread
  public SocialEditActivity_ViewBinding(SocialEditActivity target) {
    // Uses the window's decor view as the root to search for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SocialEditActivity_ViewBinding(final SocialEditActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails at once with a message naming the field and method that need it.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mToolbarRight' and method 'onViewClicked'");
    target.mToolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
    view7f0a0487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_socials, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_delete_content, "field 'mBtnDeleteContent' and method 'onViewClicked'");
    target.mBtnDeleteContent = Utils.castView(view, R.id.btn_delete_content, "field 'mBtnDeleteContent'", MaterialButton.class);
    view7f0a00a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SocialEditActivity target = this.target;
    // The first unbind clears target, so a second call throws instead of clearing the bindings
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarRight = null;
    target.mRecyclerView = null;
    target.mBtnDeleteContent = null;

    view7f0a0487.setOnClickListener(null);
    view7f0a0487 = null;
    view7f0a00a2.setOnClickListener(null);
    view7f0a00a2 = null;
  }
}
