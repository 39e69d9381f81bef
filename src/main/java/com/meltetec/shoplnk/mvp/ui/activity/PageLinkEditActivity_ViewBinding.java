/*
 * Binds the link edit screen's views into PageLinkEditActivity fields and routes taps on the
 * toolbar's right view to the activity's onViewClicked, using ButterKnife helpers. The
 * one-argument constructor searches from the window's decor view and passes it to the two-argument
 * one. unbind should be called once afterwards to clear the fields and the click listener.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.mvp.ui.widget.ClearEditText;

public class PageLinkEditActivity_ViewBinding implements Unbinder {
  private PageLinkEditActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was set on.
   */
  private View view7f0a0487;

  @UiThread
  public PageLinkEditActivity_ViewBinding(PageLinkEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageLinkEditActivity_ViewBinding(final PageLinkEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the tree, and castView then throws if the
    // view is not a TextView.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mToolbarRight' and method 'onViewClicked'");
    target.mToolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
    view7f0a0487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mEtLinkUrl = Utils.findRequiredViewAsType(source, R.id.et_link_url, "field 'mEtLinkUrl'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    PageLinkEditActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarRight = null;
    target.mEtLinkUrl = null;

    view7f0a0487.setOnClickListener(null);
    view7f0a0487 = null;
  }
}
