/*
 * Connects the views of a ProductEditActivity layout to the activity's fields and sends their
 * clicks back to it. The constructor looks up each id under a source view, casts the view when the
 * field needs a specific type, and stores it on the target. Views that take clicks are also kept
 * here so that their listeners can be removed later. Every click listener passes the tapped view
 * to the single target.onViewClicked(View), which has to tell the views apart by id. unbind
 * reverses all of this and may run only once for each instance.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.meltetec.shoplnk.R;

public class ProductEditActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, and that is how a second
   * unbind is detected.
   */
  private ProductEditActivity target;

  /**
   * Clickable views are kept in these fields only so that unbind can remove their listeners; the
   * desc, label and collection containers are held only here and have no matching field on the
   * activity.
   */
  private View toolbarRightView;

  private View ivAddImageView;

  private View ivEditImageView;

  private View clChannelContainerView;

  private View tvDeleteView;

  private View clDescContainerView;

  private View clLabelContainerView;

  private View clCollectionContainerView;

  @UiThread
  public ProductEditActivity_ViewBinding(ProductEditActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view has to be
    // set already or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductEditActivity_ViewBinding(final ProductEditActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and the method that depend on this id; it is used only in
    // the error raised when the layout lacks the view.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mToolbarRight' and method 'onViewClicked'");
    // castView checks the found view against the field's type and fails with a similar message if
    // the type does not match.
    target.mToolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
    toolbarRightView = view;
    // The debouncing listener ignores clicks that come in quick succession, so a fast double tap
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and type-checked in a single call.
    target.mConvenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'mConvenientBanner'", ConvenientBanner.class);
    target.mTvIndicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'mTvIndicator'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_image, "field 'mIvAddImage' and method 'onViewClicked'");
    target.mIvAddImage = Utils.castView(view, R.id.iv_add_image, "field 'mIvAddImage'", ImageView.class);
    ivAddImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit_image, "field 'mIvEditImage' and method 'onViewClicked'");
    target.mIvEditImage = Utils.castView(view, R.id.iv_edit_image, "field 'mIvEditImage'", ImageView.class);
    ivEditImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtProductTitle = Utils.findRequiredViewAsType(source, R.id.et_product_title, "field 'mEtProductTitle'", TextView.class);
    target.mEtProductPrice = Utils.findRequiredViewAsType(source, R.id.et_product_price, "field 'mEtProductPrice'", EditText.class);
    target.mTvProductDesc = Utils.findRequiredViewAsType(source, R.id.tv_product_desc, "field 'mTvProductDesc'", TextView.class);
    target.mTvLabel = Utils.findRequiredViewAsType(source, R.id.tv_product_label, "field 'mTvLabel'", TextView.class);
    target.mTvLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_product_label2, "field 'mTvLabel2'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_channels, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cl_channel_container, "field 'mClChannelContainer' and method 'onViewClicked'");
    target.mClChannelContainer = Utils.castView(view, R.id.cl_channel_container, "field 'mClChannelContainer'", ConstraintLayout.class);
    clChannelContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'onViewClicked'");
    target.mTvDelete = Utils.castView(view, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSwitchDetail = Utils.findRequiredViewAsType(source, R.id.switch_product_detail, "field 'mSwitchDetail'", CheckBox.class);
    target.mGroupDetail = Utils.findRequiredViewAsType(source, R.id.group_detail, "field 'mGroupDetail'", Group.class);
    target.mRgVisibility = Utils.findRequiredViewAsType(source, R.id.rg_visibility, "field 'mRgVisibility'", RadioGroup.class);
    target.mEtBuyTitle = Utils.findRequiredViewAsType(source, R.id.et_buy_title, "field 'mEtBuyTitle'", EditText.class);
    target.mEtBuyLink = Utils.findRequiredViewAsType(source, R.id.et_buy_link, "field 'mEtBuyLink'", EditText.class);
    target.mTvCollections = Utils.findRequiredViewAsType(source, R.id.tv_collections, "field 'mTvCollections'", TextView.class);
    // Bound as a plain View, so no type check is made.
    target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider2, "field 'mViewDivider'");
    // Bound for clicks only: the description mentions just the method, and the view is not stored
    // on the activity.
    view = Utils.findRequiredView(source, R.id.cl_desc_container, "method 'onViewClicked'");
    clDescContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_label_container, "method 'onViewClicked'");
    clLabelContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_collection_container, "method 'onViewClicked'");
    clCollectionContainerView = view;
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
    ProductEditActivity target = this.target;
    // A second call finds target already null and throws, rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above catches any later call.
    this.target = null;

    // Dropping every view reference means the activity no longer holds its old views; code in the
    // activity must not use these fields after unbind.
    target.mToolbarRight = null;
    target.mConvenientBanner = null;
    target.mTvIndicator = null;
    target.mIvAddImage = null;
    target.mIvEditImage = null;
    target.mEtProductTitle = null;
    target.mEtProductPrice = null;
    target.mTvProductDesc = null;
    target.mTvLabel = null;
    target.mTvLabel2 = null;
    target.mRecyclerView = null;
    target.mClChannelContainer = null;
    target.mTvDelete = null;
    target.mSwitchDetail = null;
    target.mGroupDetail = null;
    target.mRgVisibility = null;
    target.mEtBuyTitle = null;
    target.mEtBuyLink = null;
    target.mTvCollections = null;
    target.mViewDivider = null;

    // Each anonymous listener captures target, so removing it breaks the link from the view back
    // to the activity.
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    ivAddImageView.setOnClickListener(null);
    ivAddImageView = null;
    ivEditImageView.setOnClickListener(null);
    ivEditImageView = null;
    clChannelContainerView.setOnClickListener(null);
    clChannelContainerView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    clDescContainerView.setOnClickListener(null);
    clDescContainerView = null;
    clLabelContainerView.setOnClickListener(null);
    clLabelContainerView = null;
    clCollectionContainerView.setOnClickListener(null);
    clCollectionContainerView = null;
  }
}
