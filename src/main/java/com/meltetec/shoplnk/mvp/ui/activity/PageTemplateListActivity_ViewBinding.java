/*
 * Finds the two RecyclerViews and the MultipleStatusView by id in PageTemplateListActivity's view
 * tree and stores them in its fields. It throws if an id is missing or a view has the wrong type.
 * unbind nulls those fields and the stored target, so a second call throws IllegalStateException.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.meltetec.shoplnk.R;

public class PageTemplateListActivity_ViewBinding implements Unbinder {
  private PageTemplateListActivity target;

  @UiThread
  public PageTemplateListActivity_ViewBinding(PageTemplateListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageTemplateListActivity_ViewBinding(PageTemplateListActivity target, View source) {
    this.target = target;

    // The description string names the field in the exception thrown when the view is missing or
    // has the wrong class.
    target.mTypesRv = Utils.findRequiredViewAsType(source, R.id.rv_types, "field 'mTypesRv'", RecyclerView.class);
    target.mStylesRv = Utils.findRequiredViewAsType(source, R.id.rv_styles, "field 'mStylesRv'", RecyclerView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    PageTemplateListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTypesRv = null;
    target.mStylesRv = null;
    target.mStatusView = null;
  }
}
