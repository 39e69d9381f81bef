/*
 * Binds ManageChoicesActivity's views. The constructor finds the toolbar's right text view, the
 * default-text field and the choices list in the root view, assigns them to the activity and makes
 * taps on the toolbar view call onViewClicked. unbind clears the three fields and the listener,
 * and can run only once.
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

import com.noober.background.view.BLEditText;
import com.meltetec.shoplnk.R;

public class ManageChoicesActivity_ViewBinding implements Unbinder {
  private ManageChoicesActivity target;

  private View toolbarRightView;

  @UiThread
  public ManageChoicesActivity_ViewBinding(ManageChoicesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageChoicesActivity_ViewBinding(final ManageChoicesActivity target, View source) {
    this.target = target;

    View view;
    // One view serves as both field and click target, so a single lookup is cast to TextView and
    // also kept for removing the listener later.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mToolbarRight' and method 'onViewClicked'");
    target.mToolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
    toolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // These lookups throw if the id is absent or the view is not of the requested type.
    target.mEtDefaultText = Utils.findRequiredViewAsType(source, R.id.et_default_text, "field 'mEtDefaultText'", BLEditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_choices, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageChoicesActivity target = this.target;
    // target is nulled next, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarRight = null;
    target.mEtDefaultText = null;
    target.mRecyclerView = null;

    // Removing the listener releases its hold on the activity.
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
  }
}
