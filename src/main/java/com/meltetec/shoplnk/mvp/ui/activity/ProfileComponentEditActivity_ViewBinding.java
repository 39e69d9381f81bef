/*
 * Connects ProfileComponentEditActivity to its layout by finding each required view by id inside a
 * source view and storing typed references in the activity's fields. Clicks on five views go to
 * the activity's onViewClicked through debouncing listeners. Each clickable view is also kept in a
 * field of its own so that unbind can detach its listener. Binding happens once in the
 * constructor. Unbind must be called at most once, and it clears both the activity's fields and
 * the listeners.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.meltetec.shoplnk.R;

public class ProfileComponentEditActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  private ProfileComponentEditActivity target;

  private View view2131362951;

  private View view2131362053;

  private View view2131362383;

  private View view2131362995;

  private View view2131361954;

  @UiThread
  public ProfileComponentEditActivity_ViewBinding(ProfileComponentEditActivity target) {
    // Binding against the window's decor view lets the lookups reach any view in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileComponentEditActivity_ViewBinding(final ProfileComponentEditActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when no view with this
    // id exists. The same view is then cast to the field type, stored for unbind and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mToolbarRight' and method 'onViewClicked'");
    target.mToolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
    view2131362951 = view;
    // The debouncing listener ignores a click that quickly follows another, so a double tap does
    // not run onViewClicked twice, for example saving twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    target.mEtDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'mEtDesc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.civ_logo, "field 'mCivLogo' and method 'onViewClicked'");
    target.mCivLogo = Utils.castView(view, R.id.civ_logo, "field 'mCivLogo'", ImageFilterView.class);
    view2131362053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'onViewClicked'");
    target.mIvClear = Utils.castView(view, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
    view2131362383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mGroupDesc = Utils.findRequiredViewAsType(source, R.id.group_desc, "field 'mGroupDesc'", Group.class);
    view = Utils.findRequiredView(source, R.id.btn_delete_content, "field 'mBtnDeleteContent' and method 'onViewClicked'");
    target.mBtnDeleteContent = Utils.castView(view, R.id.btn_delete_content, "field 'mBtnDeleteContent'", MaterialButton.class);
    view2131361954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity has no field for tv_change; only its click listener is bound, and it reaches
    // the same album branch as the logo.
    view = Utils.findRequiredView(source, R.id.tv_change, "method 'onViewClicked'");
    view2131362995 = view;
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
    ProfileComponentEditActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarRight = null;
    target.mEtTitle = null;
    target.mEtDesc = null;
    target.mCivLogo = null;
    target.mIvClear = null;
    target.mGroupDesc = null;
    target.mBtnDeleteContent = null;

    // The listeners capture the target activity, so clearing them releases the activity and stops
    // later clicks from calling into it.
    view2131362951.setOnClickListener(null);
    view2131362951 = null;
    view2131362053.setOnClickListener(null);
    view2131362053 = null;
    view2131362383.setOnClickListener(null);
    view2131362383 = null;
    view2131362995.setOnClickListener(null);
    view2131362995 = null;
    view2131361954.setOnClickListener(null);
    view2131361954 = null;
  }
}
