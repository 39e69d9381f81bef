/*
 * Binds SEOSettingsActivity's seven view fields by id and sends clicks on the toolbar's right item
 * to onViewClicked(). That method takes no argument, because only one view is routed to it. The
 * toolbar view is also kept in a private field so unbind can remove its listener. unbind nulls
 * every bound field and may be called only once.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltetec.shoplnk.R;

public class SEOSettingsActivity_ViewBinding implements Unbinder {
  private SEOSettingsActivity target;

  private View view7f0a0487;

  /**
   * Lookups start from the window's decor view, so the content view must already be set.
   */
  public SEOSettingsActivity_ViewBinding(SEOSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SEOSettingsActivity_ViewBinding(final SEOSettingsActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type throws, and the quoted field and method names appear in the
    // message.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mToolbarRight' and method 'onViewClicked'");
    target.mToolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
    view7f0a0487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mEtPageTitle = Utils.findRequiredViewAsType(source, R.id.et_page_title, "field 'mEtPageTitle'", EditText.class);
    target.mEtDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'mEtDescription'", EditText.class);
    target.mTvTitlePreview = Utils.findRequiredViewAsType(source, R.id.tv_title_preview, "field 'mTvTitlePreview'", TextView.class);
    target.mTvUrlPreview = Utils.findRequiredViewAsType(source, R.id.tv_url_preview, "field 'mTvUrlPreview'", TextView.class);
    target.mTvDescPreview = Utils.findRequiredViewAsType(source, R.id.tv_desc_preview, "field 'mTvDescPreview'", TextView.class);
    target.mTvUpgrade = Utils.findRequiredViewAsType(source, R.id.tv_upgrade, "field 'mTvUpgrade'", TextView.class);
  }

  @Override
  public void unbind() {
    SEOSettingsActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarRight = null;
    target.mEtPageTitle = null;
    target.mEtDescription = null;
    target.mTvTitlePreview = null;
    target.mTvUrlPreview = null;
    target.mTvDescPreview = null;
    target.mTvUpgrade = null;

    // Detaching the listener drops the view's reference to the activity, which the anonymous
    // listener holds.
    view7f0a0487.setOnClickListener(null);
    view7f0a0487 = null;
  }
}
