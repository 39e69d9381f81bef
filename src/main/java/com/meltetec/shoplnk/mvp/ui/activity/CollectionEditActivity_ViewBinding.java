/*
 * Connects the collection editing screen's views to its fields and routes clicks to one handler.
 * The constructor looks up each view by id from the source view and stores it on the target
 * activity. The toolbar right action, the icon and the delete button all send their clicks to
 * `onViewClicked(View)`. `unbind` reverses all of this and may be called only once.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.meltetec.shoplnk.R;

public class CollectionEditActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until `unbind`; null afterwards, which is how a second `unbind` is
   * detected.
   */
  private CollectionEditActivity target;

  /**
   * Kept only so `unbind` can detach the click listener from the toolbar_right view.
   */
  private View view7f0a0487;

  private View view7f0a0252;

  private View view7f0a00a0;

  @UiThread
  public CollectionEditActivity_ViewBinding(CollectionEditActivity target) {
    // With no source given, the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionEditActivity_ViewBinding(CollectionEditActivity target, View source) {
    this.target = target;

    View view;
    // `findRequiredView` fails if the id is absent, and the description names the field and method
    // that needed it for the error message.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mToolbarRight' and method 'onViewClicked'");
    target.mToolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
    view7f0a0487 = view;
    // A debouncing listener ignores a rapid second tap, so a double tap does not fire
    // `onViewClicked` twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no listener, so they are looked up and cast in one step.
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    target.mEtDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'mEtDesc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_collection_icon, "field 'mIvIcon' and method 'onViewClicked'");
    target.mIvIcon = Utils.castView(view, R.id.iv_collection_icon, "field 'mIvIcon'", ImageView.class);
    view7f0a0252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view is passed to the handler, so `onViewClicked` must branch on the view id to tell the
    // three clickable views apart.
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete' and method 'onViewClicked'");
    target.mBtnDelete = Utils.castView(view, R.id.btn_delete, "field 'mBtnDelete'", MaterialButton.class);
    view7f0a00a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitleLength = Utils.findRequiredViewAsType(source, R.id.tv_title_length, "field 'mTvTitleLength'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionEditActivity target = this.target;
    // Calling `unbind` twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views so the view tree can be
    // released.
    target.mToolbarRight = null;
    target.mEtTitle = null;
    target.mEtDesc = null;
    target.mIvIcon = null;
    target.mBtnDelete = null;
    target.mTvTitleLength = null;

    // Listeners are removed before the view references are cleared, since the fields are the only
    // handles to those views.
    view7f0a0487.setOnClickListener(null);
    view7f0a0487 = null;
    view7f0a0252.setOnClickListener(null);
    view7f0a0252 = null;
    view7f0a00a0.setOnClickListener(null);
    view7f0a00a0 = null;
  }
}
