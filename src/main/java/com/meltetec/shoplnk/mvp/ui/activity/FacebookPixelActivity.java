/*
 * Lets the user edit a link's Facebook pixel ID. The link id and any current pixel come in as the
 * "basic" and "pixel" intent extras. onResume reads the stored user profile and enables the field
 * when pro == 1 and pg >= 1; otherwise it shows a tappable upgrade prompt that opens the purchase
 * screen. The toolbar's right button sends the link id and field text to the presenter, and
 * onUpdateSuccess posts the text under "update_facebook_pixel" and closes the screen.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerFacebookPixelComponent;
import com.meltetec.shoplnk.mvp.contract.FacebookPixelContract;
import com.meltetec.shoplnk.mvp.model.entity.LinkDetailModel;
import com.meltetec.shoplnk.mvp.model.entity.LinkModel;
import com.meltetec.shoplnk.mvp.model.entity.ProSource;
import com.meltetec.shoplnk.mvp.model.entity.UserModel;
import com.meltetec.shoplnk.mvp.presenter.FacebookPixelPresenter;
import com.meltetec.shoplnk.mvp.ui.dialog.LoadingDialog;
import com.tencent.mmkv.MMKV;

import org.simple.eventbus.EventBus;

public class FacebookPixelActivity extends BaseActivity<FacebookPixelPresenter> implements FacebookPixelContract.View {

	@BindView(R.id.toolbar_right)
	TextView mToolbarRight;
	@BindView(R.id.et_facebook_pixel_id)
	EditText mEtFacebookPixelId;
	@BindView(R.id.tv_upgrade)
	TextView mTvUpgrade;

	private LoadingDialog mLoadingDialog;
	/**
	 * Stays null when the "basic" extra is missing, and that null is what goes to the presenter.
	 */
	private String mLinkId;

	@Override
	public void setupActivityComponent(@NonNull AppComponent appComponent) {
		DaggerFacebookPixelComponent
				.builder()
				.appComponent(appComponent)
				.view(this)
				.build()
				.inject(this);
	}

	@Override
	public int initView(@Nullable Bundle savedInstanceState) {
		return R.layout.activity_facebook_pixel;
	}

	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		initToolbar();
		initDatas();
	}

	private void initToolbar() {
		setTitle(R.string.facebook_pixel);
		mToolbarRight.setVisibility(View.VISIBLE);
	}

	private void initDatas() {
		// The intent must carry an extras bundle, since it is used without a null check.
		Bundle bundle = getIntent().getExtras();
		LinkModel linkModel = bundle.getParcelable("basic");
		if (linkModel != null) {
			mLinkId = linkModel.id;
		}

		LinkDetailModel.PixelBean pixelBean = bundle.getParcelable("pixel");
		if (pixelBean != null) {
			// The pixel value wins and refer is the fallback, with the cursor placed at the end;
			// e.g. pixel "" and refer "123" shows "123" with the cursor after the 3.
			if (!TextUtils.isEmpty(pixelBean.pixel)) {
				mEtFacebookPixelId.setText(pixelBean.pixel);
				mEtFacebookPixelId.setSelection(pixelBean.pixel.length());
			} else if (!TextUtils.isEmpty(pixelBean.refer)) {
				mEtFacebookPixelId.setText(pixelBean.refer);
				mEtFacebookPixelId.setSelection(pixelBean.refer.length());
			}
		}
	}


	@Override
	protected void onResume() {
		super.onResume();

		// Read on every resume, not once in initData, so coming back from the purchase screen
		// reflects a new pro state; a stored "user" entry is required, as it is dereferenced
		// unchecked.
		UserModel user = MMKV.defaultMMKV().decodeParcelable("user", UserModel.class);

		// Both conditions are needed: pro 1 with pg 0 still takes the upgrade branch.
		if (user.pro == 1 && user.pg >= 1) {
			mTvUpgrade.setVisibility(View.GONE);
			mEtFacebookPixelId.setEnabled(true);
		} else {
			// LinkMovementMethod is what lets the ClickableSpan receive taps, and the transparent
			// highlight hides the tap background.
			mTvUpgrade.setHighlightColor(Color.TRANSPARENT);
			mTvUpgrade.setMovementMethod(LinkMovementMethod.getInstance());
			ClickableSpan clickSpan = new ClickableSpan() {
				@Override
				public void onClick(@NonNull View v) {
					PurchaseActivity.start(FacebookPixelActivity.this, ProSource.Pixel.getValue());
				}

				@Override
				public void updateDrawState(@NonNull TextPaint ds) {
					// Draws the clickable part in the accent color with no underline.
					ds.setColor(ContextCompat.getColor(FacebookPixelActivity.this, R.color.colorAccent));
					ds.setUnderlineText(false);
				}
			};
			// Only the first segment, the "upgrade" string, is clickable; the rest is joined with
			// one space and drawn in a fixed dark grey.
			SpanUtils.with(mTvUpgrade)
					.append(getString(R.string.upgrade))
					.setClickSpan(clickSpan)
					.append(" " + getString(R.string.pro_use_facebook_pixel))
					.setForegroundColor(ContextCompat.getColor(this, R.color.c_333333))
					.create();
		}
	}

	@Override
	public void showLoading() {
		// The dialog is built once, and showing it is skipped while the activity is finishing.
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

	@OnClick(R.id.toolbar_right)
	public void onViewClicked() {
		// The raw field text goes to the presenter untrimmed, so an empty field sends an empty
		// string.
		mPresenter.updateFacebookPixel(mLinkId, mEtFacebookPixelId.getText().toString());
	}

	@Override
	public void onUpdateSuccess() {
		// Subscribers to "update_facebook_pixel" receive the ID as a String before the screen
		// closes.
		EventBus.getDefault().post(mEtFacebookPixelId.getText().toString(), "update_facebook_pixel");
		killMyself();
	}
}
