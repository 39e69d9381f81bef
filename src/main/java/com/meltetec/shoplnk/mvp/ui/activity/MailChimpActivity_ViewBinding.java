/*
 * Binds the Mailchimp screen's views into fields of a MailChimpActivity and routes clicks on the
 * operation button to its no-argument onViewClicked. The constructor finds each required view
 * under the source root, casts it and stores it on the target. It also keeps the button so unbind
 * can detach its listener. unbind clears everything and throws if it is called a second time.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.noober.background.view.BLEditText;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.mvp.ui.widget.AlignTextView;

public class MailChimpActivity_ViewBinding implements Unbinder {
  private MailChimpActivity target;

  private View btnOperationView;

  public MailChimpActivity_ViewBinding(MailChimpActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MailChimpActivity_ViewBinding(final MailChimpActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with a message naming the field if the id is missing or has a different
    // view type; the ViewStub is found the same way before it is inflated.
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.statusView, "field 'mStatusView'", MultipleStatusView.class);
    target.mRgAuthWay = Utils.findRequiredViewAsType(source, R.id.rg_auth_way, "field 'mRgAuthWay'", RadioGroup.class);
    target.mEtApiKey = Utils.findRequiredViewAsType(source, R.id.et_api_key, "field 'mEtApiKey'", BLEditText.class);
    target.mGroupNotConnected = Utils.findRequiredViewAsType(source, R.id.group_not_connected, "field 'mGroupNotConnected'", Group.class);
    target.mViewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'mViewStub'", ViewStub.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", AlignTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_operation, "field 'mBtnOperation' and method 'onViewClicked'");
    target.mBtnOperation = Utils.castView(view, R.id.btn_operation, "field 'mBtnOperation'", Button.class);
    // Kept separately because unbind clears the target field before it removes this listener.
    btnOperationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no view argument; it branches on the selected radio button instead of
        // on which view was clicked.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MailChimpActivity target = this.target;
    // A second unbind throws here, before it can reach the nulled button reference below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusView = null;
    target.mRgAuthWay = null;
    target.mEtApiKey = null;
    target.mGroupNotConnected = null;
    target.mViewStub = null;
    target.mTvTips = null;
    target.mBtnOperation = null;

    // Detaching the listener keeps clicks from calling into an activity whose bindings are gone.
    btnOperationView.setOnClickListener(null);
    btnOperationView = null;
  }
}
