/*
 * Connects ContactPageEditActivity's fields to views in its layout and routes clicks to
 * onViewClicked. The constructor looks up each id under the given root, casts the view to its
 * field's type and assigns it to the activity. For the thirteen clickable ids it also keeps the
 * view and sets a debouncing listener that forwards the clicked view, which lets onViewClicked
 * switch on getId. cl_contact_us and ll_submit get a listener but no field, while
 * tv_contact_title, tv_address, tv_submit_text and tv_thanks_text get a field but no listener.
 * unbind undoes all of this and may run only once.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.noober.background.view.BLTextView;
import com.meltetec.shoplnk.R;

/**
 * Keeps the target and every view that has a listener, so unbind can reach them after
 * construction.
 */
public class ContactPageEditActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as already cleared.
   */
  private ContactPageEditActivity target;

  /**
   * Views with listeners are kept in these fields only so unbind can remove their listeners.
   */
  private View toolbarRightView;

  private View tvNameHintView;

  private View tvNameView;

  private View tvEmailHintView;

  private View tvEmailView;

  private View tvSubjectHintView;

  private View tvSubjectView;

  private View tvMsgHintView;

  private View tvMsgView;

  private View ivImageView;

  private View ivClearView;

  private View clContactUsView;

  private View llSubmitView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole window content.
   */
  public ContactPageEditActivity_ViewBinding(ContactPageEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContactPageEditActivity_ViewBinding(final ContactPageEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, with the quoted field and method names in its
    // message, when the id is missing from the layout. castView throws the same way when the view
    // is not of the requested class.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mToolbarRight' and method 'onViewClicked'");
    target.mToolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
    toolbarRightView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled. A
    // quick double tap on save therefore cannot start two updates or open two popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Title and address are bound without a listener; their editing starts from the cl_contact_us
    // click.
    target.mTvContactTitle = Utils.findRequiredViewAsType(source, R.id.tv_contact_title, "field 'mTvContactTitle'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_name_hint, "field 'mTvNameHint' and method 'onViewClicked'");
    target.mTvNameHint = Utils.castView(view, R.id.tv_name_hint, "field 'mTvNameHint'", TextView.class);
    tvNameHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'mTvName' and method 'onViewClicked'");
    target.mTvName = Utils.castView(view, R.id.tv_name, "field 'mTvName'", BLTextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_email_hint, "field 'mTvEmailHint' and method 'onViewClicked'");
    target.mTvEmailHint = Utils.castView(view, R.id.tv_email_hint, "field 'mTvEmailHint'", TextView.class);
    tvEmailHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_email, "field 'mTvEmail' and method 'onViewClicked'");
    target.mTvEmail = Utils.castView(view, R.id.tv_email, "field 'mTvEmail'", BLTextView.class);
    tvEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_subject_hint, "field 'mTvSubjectHint' and method 'onViewClicked'");
    target.mTvSubjectHint = Utils.castView(view, R.id.tv_subject_hint, "field 'mTvSubjectHint'", TextView.class);
    tvSubjectHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_subject, "field 'mTvSubject' and method 'onViewClicked'");
    target.mTvSubject = Utils.castView(view, R.id.tv_subject, "field 'mTvSubject'", BLTextView.class);
    tvSubjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_msg_hint, "field 'mTvMsgHint' and method 'onViewClicked'");
    target.mTvMsgHint = Utils.castView(view, R.id.tv_msg_hint, "field 'mTvMsgHint'", TextView.class);
    tvMsgHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_msg, "field 'mTvMsg' and method 'onViewClicked'");
    target.mTvMsg = Utils.castView(view, R.id.tv_msg, "field 'mTvMsg'", BLTextView.class);
    tvMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The submit text and thanks text also have no listener of their own; the ll_submit click
    // edits both.
    target.mTvSubmitText = Utils.findRequiredViewAsType(source, R.id.tv_submit_text, "field 'mTvSubmitText'", BLTextView.class);
    target.mTvThanksText = Utils.findRequiredViewAsType(source, R.id.tv_thanks_text, "field 'mTvThanksText'", BLTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'mIvImage' and method 'onViewClicked'");
    target.mIvImage = Utils.castView(view, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    ivImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'onViewClicked'");
    target.mIvClear = Utils.castView(view, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This id has no field. The view is kept only so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.cl_contact_us, "method 'onViewClicked'");
    clContactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_submit, "method 'onViewClicked'");
    llSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local first lets the check below reject a second call before any field
    // is touched.
    ContactPageEditActivity target = this.target;
    // A second unbind throws here rather than failing later on view references that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout, so the views can be
    // released with the window.
    target.mToolbarRight = null;
    target.mTvContactTitle = null;
    target.mTvAddress = null;
    target.mTvNameHint = null;
    target.mTvName = null;
    target.mTvEmailHint = null;
    target.mTvEmail = null;
    target.mTvSubjectHint = null;
    target.mTvSubject = null;
    target.mTvMsgHint = null;
    target.mTvMsg = null;
    target.mTvSubmitText = null;
    target.mTvThanksText = null;
    target.mIvImage = null;
    target.mIvClear = null;

    // Removing the listeners stops a late click from calling onViewClicked on an activity whose
    // view fields are already null.
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    tvNameHintView.setOnClickListener(null);
    tvNameHintView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvEmailHintView.setOnClickListener(null);
    tvEmailHintView = null;
    tvEmailView.setOnClickListener(null);
    tvEmailView = null;
    tvSubjectHintView.setOnClickListener(null);
    tvSubjectHintView = null;
    tvSubjectView.setOnClickListener(null);
    tvSubjectView = null;
    tvMsgHintView.setOnClickListener(null);
    tvMsgHintView = null;
    tvMsgView.setOnClickListener(null);
    tvMsgView = null;
    ivImageView.setOnClickListener(null);
    ivImageView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    clContactUsView.setOnClickListener(null);
    clContactUsView = null;
    llSubmitView.setOnClickListener(null);
    llSubmitView = null;
  }
}
