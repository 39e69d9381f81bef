/*
 * Binds the views of TextComponentEditActivity. The constructors find the toolbar action, the
 * three text fields, the alignment group and the delete button under the source view and assign
 * them to the activity's fields. Clicks on the toolbar action and the delete button go to
 * onViewClicked through debouncing listeners. unbind may run once: it nulls those fields and
 * detaches both listeners.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.meltetec.shoplnk.R;

public class TextComponentEditActivity_ViewBinding implements Unbinder {
  private TextComponentEditActivity target;

  private View toolbarRightView;

  private View deleteContentView;

  /**
   * Uses the window's decor view, so the activity's content must be set before this binding is
   * created.
   */
  public TextComponentEditActivity_ViewBinding(TextComponentEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TextComponentEditActivity_ViewBinding(final TextComponentEditActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent, and the description text names the field and method in the
    // error.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mToolbarRight' and method 'onViewClicked'");
    target.mToolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
    // Kept so that unbind can remove this listener.
    toolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    target.mEtSubtitle = Utils.findRequiredViewAsType(source, R.id.et_subtitle, "field 'mEtSubtitle'", EditText.class);
    target.mEtDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'mEtDesc'", EditText.class);
    target.mRgAlign = Utils.findRequiredViewAsType(source, R.id.rg_align, "field 'mRgAlign'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_delete_content, "field 'mBtnDelete' and method 'onViewClicked'");
    target.mBtnDelete = Utils.castView(view, R.id.btn_delete_content, "field 'mBtnDelete'", MaterialButton.class);
    deleteContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TextComponentEditActivity target = this.target;
    // target is cleared first, so a repeated call fails here before touching the views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarRight = null;
    target.mEtTitle = null;
    target.mEtSubtitle = null;
    target.mEtDesc = null;
    target.mRgAlign = null;
    target.mBtnDelete = null;

    // The stored views are used here because the activity's fields were just set to null.
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    deleteContentView.setOnClickListener(null);
    deleteContentView = null;
  }
}
