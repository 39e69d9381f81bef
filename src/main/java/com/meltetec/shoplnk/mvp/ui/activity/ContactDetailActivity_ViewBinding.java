/*
 * Connects ContactDetailActivity's annotated fields and click handler to the views of its layout,
 * and can undo that link. The constructor finds each required view by id under the source view,
 * casts it to the field's type and stores it in the activity. The four clickable views also get a
 * debouncing listener that forwards to onViewClicked. unbind nulls the activity's fields, detaches
 * those listeners, and may run only once.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.mvp.ui.widget.CharAvatarView;

public class ContactDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a second unbind is detected.
   */
  private ContactDetailActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners after the activity's fields
   * are cleared.
   */
  private View tvPhoneView;
  private View btnReplyView;
  private View btnDeleteView;
  private View ivCopyMsgView;

  public ContactDetailActivity_ViewBinding(ContactDetailActivity target) {
    // Searching from the window's decor view makes every id in the content layout reachable.
    this(target, target.getWindow().getDecorView());
  }

  public ContactDetailActivity_ViewBinding(final ContactDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view has another type; the quoted text names the field
    // in that error.
    target.mCavAvatar = Utils.findRequiredViewAsType(source, R.id.cav_avatar, "field 'mCavAvatar'", CharAvatarView.class);
    target.mTvSender = Utils.findRequiredViewAsType(source, R.id.tv_sender, "field 'mTvSender'", TextView.class);
    target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mTvEmail'", TextView.class);
    // tv_phone is both a field and a click target, so it is found once, cast, kept here and given
    // a listener.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone' and method 'onViewClicked'");
    target.mTvPhone = Utils.castView(view, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    tvPhoneView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap cannot open two dialers or two delete dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvFormType = Utils.findRequiredViewAsType(source, R.id.tv_form_type, "field 'mTvFormType'", TextView.class);
    target.mTvCreatedTime = Utils.findRequiredViewAsType(source, R.id.tv_created_time, "field 'mTvCreatedTime'", TextView.class);
    target.mTvServiceLabel = Utils.findRequiredViewAsType(source, R.id.tv_service_label, "field 'mTvServiceLabel'", TextView.class);
    target.mTvServiceContent = Utils.findRequiredViewAsType(source, R.id.tv_service_content, "field 'mTvServiceContent'", TextView.class);
    target.mGroupService = Utils.findRequiredViewAsType(source, R.id.group_service, "field 'mGroupService'", Group.class);
    target.mTvMessageContent = Utils.findRequiredViewAsType(source, R.id.tv_message_content, "field 'mTvMessageContent'", TextView.class);
    target.mGroupMsg = Utils.findRequiredViewAsType(source, R.id.group_msg, "field 'mGroupMsg'", Group.class);
    target.mClDateContainer = Utils.findRequiredViewAsType(source, R.id.cl_date_container, "field 'mClDateContainer'", ConstraintLayout.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // Views with only a click handler have no activity field; the binding keeps them itself.
    view = Utils.findRequiredView(source, R.id.btn_reply, "method 'onViewClicked'");
    btnReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onViewClicked'");
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_copy_msg, "method 'onViewClicked'");
    ivCopyMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ContactDetailActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCavAvatar = null;
    target.mTvSender = null;
    target.mTvEmail = null;
    target.mTvPhone = null;
    target.mTvFormType = null;
    target.mTvCreatedTime = null;
    target.mTvServiceLabel = null;
    target.mTvServiceContent = null;
    target.mGroupService = null;
    target.mTvMessageContent = null;
    target.mGroupMsg = null;
    target.mClDateContainer = null;
    target.mTvDate = null;
    target.mTvTime = null;

    // Clearing each listener breaks the link from the view back to the activity's handler.
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    btnReplyView.setOnClickListener(null);
    btnReplyView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    ivCopyMsgView.setOnClickListener(null);
    ivCopyMsgView = null;
  }
}
