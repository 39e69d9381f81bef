/*
 * Binds the views of the image component editing screen to fields of ImageComponentEditActivity
 * and sends clicks on six of them to its onViewClicked(View). unbind undoes all of it. The
 * two-argument constructor does the work: it finds each required view under source, casts it to
 * the field's type and stores it. It also keeps each clickable view in a private field so unbind
 * can detach its listener. The activity's content view must be set before construction, and unbind
 * may run only once.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.noober.background.view.BLEditText;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.meltetec.shoplnk.R;

public class ImageComponentEditActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null target marks the bindings as already cleared.
   */
  private ImageComponentEditActivity target;

  /**
   * These six View fields keep the clickable views only so unbind can remove their listeners. The
   * disconnect-page icon has no matching field on the activity.
   */
  private View toolbarRightView;

  private View ivImageView;

  private View btnDeleteContentView;

  private View btnSelectView;

  private View btnChangeView;

  private View ivDisconnectPageView;

  @UiThread
  public ImageComponentEditActivity_ViewBinding(ImageComponentEditActivity target) {
    // Uses the window's decor view as the search root, so every id below must be somewhere in the
    // activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageComponentEditActivity_ViewBinding(final ImageComponentEditActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is absent. A
    // layout change that drops toolbar_right therefore fails here at bind time, not later through
    // a null field.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mToolbarRight' and method 'onViewClicked'");
    target.mToolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
    toolbarRightView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled. Every click in this class goes to the same onViewClicked, which must tell the views
    // apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'mIvImage' and method 'onViewClicked'");
    target.mIvImage = Utils.castView(view, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    ivImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one step; a view of the wrong class throws
    // instead of being assigned.
    target.mEtImgTitle = Utils.findRequiredViewAsType(source, R.id.et_img_title, "field 'mEtImgTitle'", BLEditText.class);
    target.mEtImgDesc = Utils.findRequiredViewAsType(source, R.id.et_img_desc, "field 'mEtImgDesc'", BLEditText.class);
    target.mEtButtonTitle = Utils.findRequiredViewAsType(source, R.id.et_button_title, "field 'mEtButtonTitle'", BLEditText.class);
    target.mRgAlign = Utils.findRequiredViewAsType(source, R.id.rg_align, "field 'mRgAlign'", RadioGroup.class);
    target.mGroupTitle = Utils.findRequiredViewAsType(source, R.id.group_title, "field 'mGroupTitle'", Group.class);
    target.mGroupDesc = Utils.findRequiredViewAsType(source, R.id.group_desc, "field 'mGroupDesc'", Group.class);
    target.mGroupButton = Utils.findRequiredViewAsType(source, R.id.group_button, "field 'mGroupButton'", Group.class);
    target.mGroupAlign = Utils.findRequiredViewAsType(source, R.id.group_align, "field 'mGroupAlign'", Group.class);
    view = Utils.findRequiredView(source, R.id.btn_delete_content, "field 'mBtnDeleteContent' and method 'onViewClicked'");
    target.mBtnDeleteContent = Utils.castView(view, R.id.btn_delete_content, "field 'mBtnDeleteContent'", MaterialButton.class);
    btnDeleteContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtLinkUrl = Utils.findRequiredViewAsType(source, R.id.et_link_url, "field 'mEtLinkUrl'", BLEditText.class);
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
    target.mTil = Utils.findRequiredViewAsType(source, R.id.til, "field 'mTil'", TextInputLayout.class);
    target.mClPageDetail = Utils.findRequiredViewAsType(source, R.id.cl_page_detail, "field 'mClPageDetail'", QMUIConstraintLayout.class);
    target.mTvPageTitle = Utils.findRequiredViewAsType(source, R.id.tv_page_title, "field 'mTvPageTitle'", TextView.class);
    // This view is bound only for its click. No activity field receives it, so unbind clears only
    // its listener.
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
  @CallSuper
  public void unbind() {
    ImageComponentEditActivity target = this.target;
    // A second unbind call throws instead of passing silently, because the first call sets target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines, any code in the activity that touches these fields sees null.
    target.mToolbarRight = null;
    target.mIvImage = null;
    target.mEtImgTitle = null;
    target.mEtImgDesc = null;
    target.mEtButtonTitle = null;
    target.mRgAlign = null;
    target.mGroupTitle = null;
    target.mGroupDesc = null;
    target.mGroupButton = null;
    target.mGroupAlign = null;
    target.mBtnDeleteContent = null;
    target.mEtLinkUrl = null;
    target.mSpinner = null;
    target.mBtnSelect = null;
    target.mClDetailContainer = null;
    target.mBtnChange = null;
    target.mTvProductTitle = null;
    target.mTvProductPrice = null;
    target.mIvImg = null;
    target.mTil = null;
    target.mClPageDetail = null;
    target.mTvPageTitle = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // anonymous classes that capture the activity.
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    ivImageView.setOnClickListener(null);
    ivImageView = null;
    btnDeleteContentView.setOnClickListener(null);
    btnDeleteContentView = null;
    btnSelectView.setOnClickListener(null);
    btnSelectView = null;
    btnChangeView.setOnClickListener(null);
    btnChangeView = null;
    ivDisconnectPageView.setOnClickListener(null);
    ivDisconnectPageView = null;
  }
}
