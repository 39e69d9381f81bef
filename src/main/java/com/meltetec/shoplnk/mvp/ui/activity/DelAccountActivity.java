/*
 * Runs the delete-account screen. Tapping the delete button opens a pro-specific popup when
 * Utils.isPro() is true, and a confirm dialog otherwise; confirming asks the presenter to cancel
 * the account. A "delete_account" event on the event bus also opens that confirm dialog. When the
 * presenter reports success through onAccountCancelSuccess, the default MMKV store is wiped, any
 * Google and Facebook sessions are signed out, and the login screen is started while every other
 * activity is closed.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerDelAccountComponent;
import com.meltetec.shoplnk.mvp.contract.DelAccountContract;
import com.meltetec.shoplnk.mvp.presenter.DelAccountPresenter;
import com.meltetec.shoplnk.mvp.ui.dialog.LoadingDialog;
import com.meltetec.shoplnk.mvp.ui.dialog.ProDeleteAccountPopup;
import com.tencent.mmkv.MMKV;

import org.simple.eventbus.Subscriber;

public class DelAccountActivity extends BaseActivity<DelAccountPresenter> implements DelAccountContract.View {

	/**
	 * Created on the first showLoading call and reused after that.
	 */
	private LoadingDialog mLoadingDialog;

	public static void start(Context context) {
		Intent intent = new Intent(context, DelAccountActivity.class);
		context.startActivity(intent);
	}

	@Override
	public void setupActivityComponent(@NonNull AppComponent appComponent) {
		// Builds the screen's component from the app-wide component and this view, then injects
		// mPresenter, which the confirm action needs.
		DaggerDelAccountComponent
				.builder()
				.appComponent(appComponent)
				.view(this)
				.build()
				.inject(this);
	}

	@Override
	public int initView(@Nullable Bundle savedInstanceState) {
		return R.layout.activity_del_account;
	}

	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		initToolbar();
	}

	private void initToolbar() {
		setTitle(R.string.delete_account);
	}

	@OnClick(R.id.btn_delete_account)
	public void onViewClicked() {
		if (Utils.isPro()) {
			new XPopup.Builder(this)
					.dismissOnTouchOutside(false)
					.asCustom(new ProDeleteAccountPopup(this))
					.show();
		} else {
			displayDeleteDialog();
		}
	}

	private void displayDeleteDialog() {
		// The dialog has no title; only the confirm button has an action, and cancel passes no
		// listener.
		new XPopup.Builder(this)
				.asConfirm(null,
						getString(R.string.delete_account_prompt),
						getString(R.string.cancel),
						getString(R.string.delete),
						() -> {
							// The dialog can still be on screen after the presenter reference is
							// gone, so the request is skipped when mPresenter is null.
							if (mPresenter != null) {
								mPresenter.cancelAccount();
							}
						}, null, false)
				.bindLayout(R.layout.layout_confirm_cancel_dialog)
				.show();
	}

	/**
	 * Any String posted under this tag opens the confirm dialog; the payload itself is ignored.
	 */
	@Subscriber(tag = "delete_account")
	public void onDeleteAccountEvent(String e) {
		displayDeleteDialog();
	}

	@Override
	public void showLoading() {
		// Showing a dialog on a finishing activity can fail with a window error, so the show is
		// skipped in that state.
		if (mLoadingDialog == null)
			mLoadingDialog = new LoadingDialog(this);
		if (!isFinishing()) {
			mLoadingDialog.showDialog();
		}
	}

	@Override
	public void hideLoading() {
		if (mLoadingDialog != null)
			mLoadingDialog.hideDialog();
	}

	@Override
	public void showMessage(@NonNull String message) {
		Utils.snackbarText(message);
	}

	@Override
	public void launchActivity(@NonNull Intent intent) {
		Preconditions.checkNotNull(intent);
		ArmsUtils.startActivity(intent);
	}

	@Override
	public void killMyself() {
		finish();
	}

	@Override
	public void onAccountCancelSuccess() {
		// Clears every key in the default MMKV instance, including the stored "user" profile that
		// other screens read.
		MMKV.defaultMMKV().clearAll();

		// Google sign-out runs only when an account is signed in; the client is built with
		// matching sign-in options so signOut applies to that session.
		GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
		if (account != null) {
			GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
					.requestIdToken(getString(R.string.server_client_id))
					.requestEmail()
					.build();
			GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
			mGoogleSignInClient.signOut();
		}

		AccessToken accessToken = AccessToken.getCurrentAccessToken();
		// Facebook logout runs only for a present, unexpired token.
		boolean isLoggedIn = accessToken != null && !accessToken.isExpired();
		if (isLoggedIn) {
			LoginManager.getInstance().logOut();
		}

		// Starts the login screen, then closes every activity except LoginActivity, this one
		// included.
		ArmsUtils.startActivity(LoginActivity.class);
		AppManager.getAppManager().killAll(LoginActivity.class);
	}
}
