/*
 * Connects TemplatePreviewPpw to its layout. The constructor finds the preview image, create
 * button, progress bar, VIP badge and preview button by id, fills the popup's fields, and routes
 * clicks on the create and preview buttons to onViewClicked. unbind clears those fields and
 * listeners, and may run only once. Every lookup is required, so a layout missing any of these ids
 * fails at construction.
 */
package com.meltetec.shoplnk.mvp.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltetec.shoplnk.R;

public class TemplatePreviewPpw_ViewBinding implements Unbinder {
  private TemplatePreviewPpw target;

  private View btnCreateView;

  private View btnPreviewView;

  public TemplatePreviewPpw_ViewBinding(TemplatePreviewPpw target) {
    // Searches the popup's own view tree for the bound ids.
    this(target, target);
  }

  public TemplatePreviewPpw_ViewBinding(final TemplatePreviewPpw target, View source) {
    this.target = target;

    target.mIvTemplatePreview = Utils.findRequiredViewAsType(source, R.id.iv_template_preview, "field 'mIvTemplatePreview'", ImageView.class);
    View view;
    // The create button is both a bound field and a click source, so this one lookup is cast to
    // Button and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_create, "field 'mBtnCreate' and method 'onViewClicked'");
    target.mBtnCreate = Utils.castView(view, R.id.btn_create, "field 'mBtnCreate'", Button.class);
    btnCreateView = view;
    // The debouncing listener keeps rapid repeated taps from each running onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mIvVipSymbol = Utils.findRequiredViewAsType(source, R.id.iv_vip_symbol, "field 'mIvVipSymbol'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_preview, "method 'onViewClicked'");
    btnPreviewView = view;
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
    TemplatePreviewPpw target = this.target;
    // A repeated call throws, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTemplatePreview = null;
    target.mBtnCreate = null;
    target.mProgressBar = null;
    target.mIvVipSymbol = null;

    // Listeners are removed before the references are dropped, so no click can reach the popup
    // after unbinding.
    btnCreateView.setOnClickListener(null);
    btnCreateView = null;
    btnPreviewView.setOnClickListener(null);
    btnPreviewView = null;
  }
}
