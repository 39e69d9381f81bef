/*
 * Binds the slideshow component edit screen's views to fields of the activity and routes clicks on
 * the toolbar-right text, the slide image and the delete button to its onViewClicked(View). That
 * method tells the three apart by the view it receives. The constructor looks up every view in the
 * given source and fails if one is missing or has the wrong type. Afterwards, unbind must be
 * called exactly once. It nulls the fields and detaches the three click listeners, which are kept
 * in the view fields for that purpose.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.meltetec.shoplnk.R;

public class SlideshowComponentEditActivity_ViewBinding implements Unbinder {
  private SlideshowComponentEditActivity target;

  private View view7f0a0487;

  private View view7f0a0289;

  private View view7f0a00a0;

  /**
   * Uses the window's decor view as the search root, so this only works after the activity's
   * content view has been set.
   */
  public SlideshowComponentEditActivity_ViewBinding(SlideshowComponentEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SlideshowComponentEditActivity_ViewBinding(final SlideshowComponentEditActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mToolbarRight' and method 'onViewClicked'");
    target.mToolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
    view7f0a0487 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRgBannerType = Utils.findRequiredViewAsType(source, R.id.rg_banner_type, "field 'mRgBannerType'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_slide_image, "field 'mIvSlideImage' and method 'onViewClicked'");
    target.mIvSlideImage = Utils.castView(view, R.id.iv_slide_image, "field 'mIvSlideImage'", ImageView.class);
    view7f0a0289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtLink = Utils.findRequiredViewAsType(source, R.id.et_link, "field 'mEtLink'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete' and method 'onViewClicked'");
    target.mBtnDelete = Utils.castView(view, R.id.btn_delete, "field 'mBtnDelete'", MaterialButton.class);
    view7f0a00a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mClImageContent = Utils.findRequiredViewAsType(source, R.id.cl_image_content, "field 'mClImageContent'", ConstraintLayout.class);
    target.mVideoViewStub = Utils.findRequiredViewAsType(source, R.id.video_view_stub, "field 'mVideoViewStub'", ViewStub.class);
  }

  @Override
  public void unbind() {
    SlideshowComponentEditActivity target = this.target;
    // target is cleared just below, so a second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarRight = null;
    target.mRgBannerType = null;
    target.mIvSlideImage = null;
    target.mEtLink = null;
    target.mBtnDelete = null;
    target.mClImageContent = null;
    target.mVideoViewStub = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    view7f0a0487.setOnClickListener(null);
    view7f0a0487 = null;
    view7f0a0289.setOnClickListener(null);
    view7f0a0289 = null;
    view7f0a00a0.setOnClickListener(null);
    view7f0a00a0 = null;
  }
}
