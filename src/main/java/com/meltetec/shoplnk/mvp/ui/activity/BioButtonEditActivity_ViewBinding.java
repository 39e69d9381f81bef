/*
 * Wires BioButtonEditActivity's views and clicks from a root view. Each bound field is looked up
 * by id and cast to its type. The four clickable views (toolbar action, delete text, thumbnail
 * container, form edit) send their clicks to onViewClicked through debouncing listeners.
 * References to those views are kept so that unbind can detach the listeners and null every field,
 * after which the binding cannot be used again.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.mvp.ui.widget.ClearEditText;

public class BioButtonEditActivity_ViewBinding implements Unbinder {
  private BioButtonEditActivity target;

  private View viewToolbarRight;

  private View viewTvDelete;

  private View viewClThumbnail;

  private View viewTvEditForm;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole window, toolbar
   * included.
   */
  @UiThread
  public BioButtonEditActivity_ViewBinding(BioButtonEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BioButtonEditActivity_ViewBinding(BioButtonEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mToolbarRight' and method 'onViewClicked'");
    target.mToolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
    viewToolbarRight = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not trigger onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPreview = Utils.findRequiredViewAsType(source, R.id.tv_preview, "field 'mTvPreview'", TextView.class);
    target.mCivThumbnail = Utils.findRequiredViewAsType(source, R.id.civ_thumbnail, "field 'mCivThumbnail'", ImageView.class);
    target.mCivThumbnail2 = Utils.findRequiredViewAsType(source, R.id.civ_thumbnail2, "field 'mCivThumbnail2'", ImageView.class);
    target.mEtBtnText = Utils.findRequiredViewAsType(source, R.id.et_btn_txt, "field 'mEtBtnText'", ClearEditText.class);
    target.mEtLinkUrl = Utils.findRequiredViewAsType(source, R.id.et_link_url, "field 'mEtLinkUrl'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'onViewClicked'");
    target.mTvDelete = Utils.castView(view, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    viewTvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mGroupLink = Utils.findRequiredViewAsType(source, R.id.group_link, "field 'mGroupLink'", Group.class);
    target.mGroupForm = Utils.findRequiredViewAsType(source, R.id.group_form, "field 'mGroupForm'", Group.class);
    // The thumbnail container and form-edit views have no field in the activity; they are kept
    // here only so unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.cl_thumbnail, "method 'onViewClicked'");
    viewClThumbnail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_form, "method 'onViewClicked'");
    viewTvEditForm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BioButtonEditActivity target = this.target;
    // A second unbind fails fast, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarRight = null;
    target.mTvPreview = null;
    target.mCivThumbnail = null;
    target.mCivThumbnail2 = null;
    target.mEtBtnText = null;
    target.mEtLinkUrl = null;
    target.mTvDelete = null;
    target.mGroupLink = null;
    target.mGroupForm = null;

    // Removing the listeners stops these views from holding on to the activity after unbinding.
    viewToolbarRight.setOnClickListener(null);
    viewToolbarRight = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
    viewClThumbnail.setOnClickListener(null);
    viewClThumbnail = null;
    viewTvEditForm.setOnClickListener(null);
    viewTvEditForm = null;
  }
}
