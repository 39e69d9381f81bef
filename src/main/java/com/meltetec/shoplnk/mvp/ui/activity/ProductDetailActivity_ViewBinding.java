/*
 * Binds ProductDetailActivity to its views. The constructor finds the container, image container,
 * image, label, title, price and button views by id and assigns them to the activity's fields. It
 * then gives the delete and replace buttons debounced click listeners, and both call onViewClicked
 * with the clicked view. unbind nulls those fields and detaches both listeners; calling it twice
 * throws IllegalStateException.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.meltetec.shoplnk.R;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  private ProductDetailActivity target;

  /**
   * Both button views are kept only so unbind can detach their listeners, because the activity has
   * no fields for them.
   */
  private View deleteButtonView;

  private View replaceButtonView;

  /**
   * Searches from the window's decor view, so the activity's layout must be set before this runs;
   * each lookup throws if its id is missing or the view has another type.
   */
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mClContainer = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'mClContainer'", ConstraintLayout.class);
    target.mIvProductImage = Utils.findRequiredViewAsType(source, R.id.iv_product_image, "field 'mIvProductImage'", ImageView.class);
    target.mClImageContainer = Utils.findRequiredViewAsType(source, R.id.cl_image_container, "field 'mClImageContainer'", QMUIConstraintLayout.class);
    target.mTvProductLabel = Utils.findRequiredViewAsType(source, R.id.tv_product_label, "field 'mTvProductLabel'", TextView.class);
    target.mTvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'mTvProductTitle'", TextView.class);
    target.mTvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'mTvProductPrice'", TextView.class);
    target.mBtnText = Utils.findRequiredViewAsType(source, R.id.btn_text, "field 'mBtnText'", MaterialButton.class);
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onViewClicked'");
    deleteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onViewClicked can tell delete from replace by its
        // id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_replace, "method 'onViewClicked'");
    replaceButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProductDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a repeated unbind fails the null check above.
    this.target = null;

    target.mClContainer = null;
    target.mIvProductImage = null;
    target.mClImageContainer = null;
    target.mTvProductLabel = null;
    target.mTvProductTitle = null;
    target.mTvProductPrice = null;
    target.mBtnText = null;

    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;
    replaceButtonView.setOnClickListener(null);
    replaceButtonView = null;
  }
}
