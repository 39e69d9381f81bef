/*
 * Binds VideoEditActivity's annotated view fields to views found under a root view and connects
 * both click targets to onViewClicked; unbind undoes this. The one-argument constructor uses the
 * window's decor view as the root. Every lookup is required, so a missing id or a view of the
 * wrong type throws during binding instead of leaving a null field. The two clickable views are
 * also kept in fields so that unbind can remove their listeners after the activity's fields are
 * cleared.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.mvp.ui.widget.ClearEditText;

public class VideoEditActivity_ViewBinding implements Unbinder {
  private VideoEditActivity target;

  /**
   * Holds the toolbar-right view so that its click listener can be removed in unbind.
   */
  private View view7f0a0487;

  /**
   * Holds the delete button so that its click listener can be removed in unbind.
   */
  private View view7f0a00a2;

  @UiThread
  public VideoEditActivity_ViewBinding(VideoEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoEditActivity_ViewBinding(final VideoEditActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mToolbarRight' and method 'onViewClicked'");
    target.mToolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
    view7f0a0487 = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been handled, so a double tap does not save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_video_source, "field 'mRadioGroup'", RadioGroup.class);
    target.mEtVideoUrl = Utils.findRequiredViewAsType(source, R.id.et_video_url, "field 'mEtVideoUrl'", ClearEditText.class);
    target.mTvLinkHint = Utils.findRequiredViewAsType(source, R.id.tv_link_hint, "field 'mTvLinkHint'", TextView.class);
    target.mEtVideoTitle = Utils.findRequiredViewAsType(source, R.id.et_video_title, "field 'mEtVideoTitle'", TextView.class);
    target.mEtVideoDesc = Utils.findRequiredViewAsType(source, R.id.et_video_desc, "field 'mEtVideoDesc'", EditText.class);
    target.mRgAlign = Utils.findRequiredViewAsType(source, R.id.rg_align, "field 'mRgAlign'", RadioGroup.class);
    target.mCardVideoDetail = Utils.findRequiredViewAsType(source, R.id.card_video_detail, "field 'mCardVideoDetail'", CardView.class);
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
    VideoEditActivity target = this.target;
    // The target is cleared first, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarRight = null;
    target.mRadioGroup = null;
    target.mEtVideoUrl = null;
    target.mTvLinkHint = null;
    target.mEtVideoTitle = null;
    target.mEtVideoDesc = null;
    target.mRgAlign = null;
    target.mCardVideoDetail = null;
    target.mBtnDeleteContent = null;

    // Removing the listeners stops the views from referring back to the activity after unbind.
    view7f0a0487.setOnClickListener(null);
    view7f0a0487 = null;
    view7f0a00a2.setOnClickListener(null);
    view7f0a00a2 = null;
  }
}
