/*
 * Binds AboutActivity's views and clicks. The constructor finds five views by id under the given
 * root and casts them into the activity's fields. It wires the title-bar action, the image and the
 * clear button to onViewClicked through debouncing listeners. The three clickable views are kept
 * so unbind can detach their listeners. unbind nulls every bound field and can be called once; a
 * second call throws IllegalStateException.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltetec.shoplnk.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View view7f0a0487;

  private View view7f0a026c;

  private View view7f0a024f;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // The window's decor view is used as the root, so the views are found only if the layout is
    // already set.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under the root. The quoted text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mToolbarRight' and method 'onViewClicked'");
    target.mToolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
    view7f0a0487 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables them. A
    // quick double tap on save therefore calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The two text fields get no listener, so they are not kept in a field for unbind.
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'mIvImage' and method 'onViewClicked'");
    target.mIvImage = Utils.castView(view, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    view7f0a026c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'onViewClicked'");
    target.mIvClear = Utils.castView(view, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
    view7f0a024f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // Clearing target first makes any later call fail here instead of touching the nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarRight = null;
    target.mEtTitle = null;
    target.mEtContent = null;
    target.mIvImage = null;
    target.mIvClear = null;

    // Removing the listeners means the views no longer reach the activity through the anonymous
    // listener classes.
    view7f0a0487.setOnClickListener(null);
    view7f0a0487 = null;
    view7f0a026c.setOnClickListener(null);
    view7f0a026c = null;
    view7f0a024f.setOnClickListener(null);
    view7f0a024f = null;
  }
}
