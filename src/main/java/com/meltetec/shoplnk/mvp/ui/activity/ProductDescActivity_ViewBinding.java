/*
 * Binds ProductDescActivity to its views: the constructor finds the toolbar's right-hand TextView
 * and the content EditText by id, stores them in the activity's fields, and sends debounced clicks
 * on the toolbar view to onViewClicked. unbind undoes this once, and a second call throws.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltetec.shoplnk.R;

public class ProductDescActivity_ViewBinding implements Unbinder {
  private ProductDescActivity target;

  /**
   * Kept so unbind can still remove the click listener after the activity's field has been nulled.
   */
  private View toolbarRightView;

  /**
   * Searches from the window's decor view, so the layout must already be set on the window.
   */
  public ProductDescActivity_ViewBinding(ProductDescActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductDescActivity_ViewBinding(final ProductDescActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mToolbarRight' and method 'onViewClicked'");
    target.mToolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
    toolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
  }

  @Override
  public void unbind() {
    ProductDescActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a repeated unbind fails the check above.
    this.target = null;

    target.mToolbarRight = null;
    target.mEtContent = null;

    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
  }
}
