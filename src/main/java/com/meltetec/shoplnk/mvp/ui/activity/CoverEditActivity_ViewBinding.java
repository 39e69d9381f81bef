/*
 * Connects a CoverEditActivity to the views of its layout. The constructor finds each view by id,
 * casts it to the type of the matching activity field and stores it there. It also wires six views
 * to the activity's single onViewClicked(View) handler through debouncing listeners. unbind undoes
 * both steps, nulling the activity's view fields and detaching the listeners, and it may run only
 * once. Every lookup is a required one, so the source view must contain every id used here.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.meltetec.shoplnk.R;

public class CoverEditActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is also how a second unbind call is
   * detected.
   */
  private CoverEditActivity target;

  /**
   * Views that got click listeners are kept here, apart from the activity's fields, so unbind can
   * still reach them after the activity's references are cleared.
   */
  private View toolbarRightView;

  private View ivMaskView;

  private View btnSelectView;

  private View btnChangeView;

  private View btnDeleteContentView;

  private View ivDisconnectPageView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set, or
   * the required lookups fail.
   */
  @UiThread
  public CoverEditActivity_ViewBinding(CoverEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoverEditActivity_ViewBinding(final CoverEditActivity target, View source) {
    this.target = target;

    // Reused for every view that needs both a field and a listener: the untyped view is found
    // first, then cast for the field, and the same reference is saved for unbinding.
    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mToolbarRight' and method 'onViewClicked'");
    target.mToolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
    toolbarRightView = view;
    // Each listener forwards the clicked view, and all six go to the same onViewClicked, so the
    // activity must tell them apart by that argument; debouncing stops a rapid double tap from
    // reaching it twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no listener are found and cast in one step and need no saved reference.
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_mask, "field 'mIvMask' and method 'onViewClicked'");
    target.mIvMask = Utils.castView(view, R.id.iv_mask, "field 'mIvMask'", ImageView.class);
    ivMaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCoverTitle = Utils.findRequiredViewAsType(source, R.id.tv_cover_title, "field 'mTvCoverTitle'", TextView.class);
    target.mTvCoverDesc = Utils.findRequiredViewAsType(source, R.id.tv_cover_desc, "field 'mTvCoverDesc'", TextView.class);
    target.mTvBtnText = Utils.findRequiredViewAsType(source, R.id.tv_button_text, "field 'mTvBtnText'", TextView.class);
    target.mEtCoverTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtCoverTitle'", EditText.class);
    target.mEtCoverDesc = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'mEtCoverDesc'", EditText.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'mSeekBar'", AppCompatSeekBar.class);
    target.mTvOpacity = Utils.findRequiredViewAsType(source, R.id.tv_opacity, "field 'mTvOpacity'", TextView.class);
    target.mButtonSwitch = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'mButtonSwitch'", CheckBox.class);
    target.mEtBtnText = Utils.findRequiredViewAsType(source, R.id.et_button_title, "field 'mEtBtnText'", EditText.class);
    target.mEtBtnLink = Utils.findRequiredViewAsType(source, R.id.et_link, "field 'mEtBtnLink'", EditText.class);
    target.mClButtonEnable = Utils.findRequiredViewAsType(source, R.id.cl_button_enable, "field 'mClButtonEnable'", ConstraintLayout.class);
    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'mSpinner'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_select, "field 'mBtnSelect' and method 'onViewClicked'");
    target.mBtnSelect = Utils.castView(view, R.id.btn_select, "field 'mBtnSelect'", QMUIRoundButton.class);
    btnSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mClDetailContainer = Utils.findRequiredViewAsType(source, R.id.cl_detail_container, "field 'mClDetailContainer'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_change, "field 'mBtnChange' and method 'onViewClicked'");
    target.mBtnChange = Utils.castView(view, R.id.btn_change, "field 'mBtnChange'", MaterialButton.class);
    btnChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'mTvProductTitle'", TextView.class);
    target.mTvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'mTvProductPrice'", TextView.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_delete_content, "field 'mBtnDeleteContent' and method 'onViewClicked'");
    target.mBtnDeleteContent = Utils.castView(view, R.id.btn_delete_content, "field 'mBtnDeleteContent'", MaterialButton.class);
    btnDeleteContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRgAlign = Utils.findRequiredViewAsType(source, R.id.rg_align, "field 'mRgAlign'", RadioGroup.class);
    target.mTil = Utils.findRequiredViewAsType(source, R.id.til, "field 'mTil'", TextInputLayout.class);
    target.mClPageDetail = Utils.findRequiredViewAsType(source, R.id.cl_page_detail, "field 'mClPageDetail'", QMUIConstraintLayout.class);
    target.mTvPageTitle = Utils.findRequiredViewAsType(source, R.id.tv_page_title, "field 'mTvPageTitle'", TextView.class);
    target.mClContainer = Utils.findRequiredViewAsType(source, R.id.cl_content_container, "field 'mClContainer'", ConstraintLayout.class);
    // This view has a listener but no activity field, so the saved reference is the only way
    // unbind can reach it.
    view = Utils.findRequiredView(source, R.id.iv_disconnect_page, "method 'onViewClicked'");
    ivDisconnectPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local so the fields can still be cleared after this.target is set to null.
    CoverEditActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching views twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Dropping the activity's view references lets the views be collected even while the activity
    // object is still held elsewhere.
    target.mToolbarRight = null;
    target.mIvCover = null;
    target.mIvMask = null;
    target.mTvCoverTitle = null;
    target.mTvCoverDesc = null;
    target.mTvBtnText = null;
    target.mEtCoverTitle = null;
    target.mEtCoverDesc = null;
    target.mSeekBar = null;
    target.mTvOpacity = null;
    target.mButtonSwitch = null;
    target.mEtBtnText = null;
    target.mEtBtnLink = null;
    target.mClButtonEnable = null;
    target.mSpinner = null;
    target.mBtnSelect = null;
    target.mClDetailContainer = null;
    target.mBtnChange = null;
    target.mTvProductTitle = null;
    target.mTvProductPrice = null;
    target.mIvImg = null;
    target.mBtnDeleteContent = null;
    target.mRgAlign = null;
    target.mTil = null;
    target.mClPageDetail = null;
    target.mTvPageTitle = null;
    target.mClContainer = null;

    // The listeners capture the activity, so they are detached through the saved views; left
    // attached, they would keep the activity reachable from its views.
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    ivMaskView.setOnClickListener(null);
    ivMaskView = null;
    btnSelectView.setOnClickListener(null);
    btnSelectView = null;
    btnChangeView.setOnClickListener(null);
    btnChangeView = null;
    btnDeleteContentView.setOnClickListener(null);
    btnDeleteContentView = null;
    ivDisconnectPageView.setOnClickListener(null);
    ivDisconnectPageView = null;
  }
}
