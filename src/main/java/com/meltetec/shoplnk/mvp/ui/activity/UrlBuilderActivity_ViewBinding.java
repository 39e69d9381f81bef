/*
 * Binds the activity's views and click handlers. The constructor finds each required view by id
 * under the given root, casts it to the field's type and assigns it, and attaches debounced click
 * listeners to toolbar_right and ib_copy that forward to onViewClicked. unbind reverses this
 * exactly once, clearing the fields and detaching the listeners.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltetec.shoplnk.R;

public class UrlBuilderActivity_ViewBinding implements Unbinder {
  private UrlBuilderActivity target;

  private View view7f0a0487;

  private View view7f0a021b;

  @UiThread
  public UrlBuilderActivity_ViewBinding(UrlBuilderActivity target) {
    // With only a target, the activity window's decor view is the root under which every id is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UrlBuilderActivity_ViewBinding(final UrlBuilderActivity target, View source) {
    this.target = target;

    View view;
    // toolbar_right is both a field and a click source, so it is found once, cast into
    // mToolbarRight, and kept here so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mToolbarRight' and method 'onViewClicked'");
    target.mToolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
    view7f0a0487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvLinkUrl = Utils.findRequiredViewAsType(source, R.id.tv_link_url, "field 'mTvLinkUrl'", TextView.class);
    target.mEtCampaignSource = Utils.findRequiredViewAsType(source, R.id.et_campaign_source, "field 'mEtCampaignSource'", EditText.class);
    target.mEtCampaignMedium = Utils.findRequiredViewAsType(source, R.id.et_campaign_medium, "field 'mEtCampaignMedium'", EditText.class);
    target.mEtCampaignName = Utils.findRequiredViewAsType(source, R.id.et_campaign_name, "field 'mEtCampaignName'", EditText.class);
    target.mEtCampaignTerm = Utils.findRequiredViewAsType(source, R.id.et_campaign_term, "field 'mEtCampaignTerm'", EditText.class);
    target.mEtCampaignContent = Utils.findRequiredViewAsType(source, R.id.et_campaign_content, "field 'mEtCampaignContent'", EditText.class);
    target.mTvCampaignUrl = Utils.findRequiredViewAsType(source, R.id.tv_campaign_url, "field 'mTvCampaignUrl'", TextView.class);
    target.mTvUpgrade = Utils.findRequiredViewAsType(source, R.id.tv_upgrade, "field 'mTvUpgrade'", TextView.class);
    // ib_copy has no field on the activity; it is kept here only so its click listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.ib_copy, "method 'onViewClicked'");
    view7f0a021b = view;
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
    UrlBuilderActivity target = this.target;
    // target is cleared first, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarRight = null;
    target.mTvLinkUrl = null;
    target.mEtCampaignSource = null;
    target.mEtCampaignMedium = null;
    target.mEtCampaignName = null;
    target.mEtCampaignTerm = null;
    target.mEtCampaignContent = null;
    target.mTvCampaignUrl = null;
    target.mTvUpgrade = null;

    // Removing the listeners drops their references to the target activity.
    view7f0a0487.setOnClickListener(null);
    view7f0a0487 = null;
    view7f0a021b.setOnClickListener(null);
    view7f0a021b = null;
  }
}
