/*
 * Binds the activity's views and clicks. The constructor looks up the toolbar right text view, the
 * gallery list and the delete button in the root view and stores them in the activity's fields.
 * Clicks on the two clickable views go to onViewClicked through debouncing listeners. unbind
 * undoes this and may run only once.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.meltetec.shoplnk.R;

public class GalleryComponentEditActivity_ViewBinding implements Unbinder {
  private GalleryComponentEditActivity target;

  private View view7f0a0487;

  private View view7f0a00a0;

  public GalleryComponentEditActivity_ViewBinding(GalleryComponentEditActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public GalleryComponentEditActivity_ViewBinding(final GalleryComponentEditActivity target,
      View source) {
    this.target = target;

    View view;
    // A required view that is absent from the root makes the lookup throw, with the given
    // description naming the field and method.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mToolbarRight' and method 'onViewClicked'");
    target.mToolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
    // The view is kept so unbind can remove its click listener.
    view7f0a0487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_galleries, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete' and method 'onViewClicked'");
    target.mBtnDelete = Utils.castView(view, R.id.btn_delete, "field 'mBtnDelete'", MaterialButton.class);
    view7f0a00a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GalleryComponentEditActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarRight = null;
    target.mRecyclerView = null;
    target.mBtnDelete = null;

    // Removing the listeners drops the views' references to the listeners that call back into the
    // activity.
    view7f0a0487.setOnClickListener(null);
    view7f0a0487 = null;
    view7f0a00a0.setOnClickListener(null);
    view7f0a00a0 = null;
  }
}
