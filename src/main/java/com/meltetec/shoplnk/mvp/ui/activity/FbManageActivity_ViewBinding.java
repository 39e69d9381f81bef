/*
 * Looks up nine views of the Facebook management screen and stores them in the activity's fields.
 * It also routes clicks on the logout, connect-page and switch-page buttons to onViewClicked,
 * which tells them apart by the clicked view's id. The button views are kept in this object so
 * unbind can remove their listeners. unbind also nulls the fields and the target, and it can run
 * only once.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;
import com.meltetec.shoplnk.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FbManageActivity_ViewBinding implements Unbinder {
  private FbManageActivity target;

  private View btnFbLogoutView;

  private View btnConnectPageView;

  private View btnSwitchPageView;

  public FbManageActivity_ViewBinding(FbManageActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FbManageActivity_ViewBinding(final FbManageActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails when the id is missing or the view has another type, and the error message
    // names the field.
    target.mLoginButton = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'mLoginButton'", LoginButton.class);
    target.mGroupLogin = Utils.findRequiredViewAsType(source, R.id.group_login, "field 'mGroupLogin'", Group.class);
    target.mCivFbAvatar = Utils.findRequiredViewAsType(source, R.id.civ_fb_avatar, "field 'mCivFbAvatar'", CircleImageView.class);
    target.mTvFbUsername = Utils.findRequiredViewAsType(source, R.id.tv_fb_username, "field 'mTvFbUsername'", TextView.class);
    target.mCivPageAvatar = Utils.findRequiredViewAsType(source, R.id.civ_page_avatar, "field 'mCivPageAvatar'", CircleImageView.class);
    target.mTvPageName = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'mTvPageName'", TextView.class);
    target.mGroupSwitch = Utils.findRequiredViewAsType(source, R.id.group_switch, "field 'mGroupSwitch'", Group.class);
    target.mCardLogged = Utils.findRequiredViewAsType(source, R.id.card_logged_container, "field 'mCardLogged'", CardView.class);
    target.mGroupConnectPage = Utils.findRequiredViewAsType(source, R.id.group_connect_page, "field 'mGroupConnectPage'", Group.class);
    // The buttons are not stored on the activity; keeping them here is what lets unbind reach
    // their listeners.
    view = Utils.findRequiredView(source, R.id.btn_fb_logout, "method 'onViewClicked'");
    btnFbLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the shared handler can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_connect_page, "method 'onViewClicked'");
    btnConnectPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_switch_page, "method 'onViewClicked'");
    btnSwitchPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FbManageActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginButton = null;
    target.mGroupLogin = null;
    target.mCivFbAvatar = null;
    target.mTvFbUsername = null;
    target.mCivPageAvatar = null;
    target.mTvPageName = null;
    target.mGroupSwitch = null;
    target.mCardLogged = null;
    target.mGroupConnectPage = null;

    // Removing each listener drops the anonymous classes' references to the activity.
    btnFbLogoutView.setOnClickListener(null);
    btnFbLogoutView = null;
    btnConnectPageView.setOnClickListener(null);
    btnConnectPageView = null;
    btnSwitchPageView.setOnClickListener(null);
    btnSwitchPageView = null;
  }
}
