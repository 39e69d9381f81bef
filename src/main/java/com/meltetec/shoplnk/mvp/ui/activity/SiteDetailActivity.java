/*
 * Shows one site's details in an embedded web view. It loads a local HTML editor page and fetches
 * the site's detail through the presenter. Once the page has finished loading and the detail is
 * present, it pushes the detail into the page as URL-encoded JSON for a preview render. The detail
 * arrives in onLinkDetailGetSuccess, which stores it in mLinkDetailModel, fills the link text and
 * upgrade hint, and reloads the page so that onPageFinished runs again with data. Buttons hand the
 * stored detail to the customize, URL-edit and advanced-settings screens, and event-bus tags
 * re-fetch the detail or update the shown URL. After a successful customize result, a Play in-app
 * review may be launched, gated by values kept in MMKV.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.classic.common.MultipleStatusView;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.lxj.xpopup.XPopup;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerSiteDetailComponent;
import com.meltetec.shoplnk.mvp.contract.SiteDetailContract;
import com.meltetec.shoplnk.mvp.model.entity.AccountState;
import com.meltetec.shoplnk.mvp.model.entity.LinkDetailModel;
import com.meltetec.shoplnk.mvp.model.entity.LinkModel;
import com.meltetec.shoplnk.mvp.model.entity.RenderParamModel;
import com.meltetec.shoplnk.mvp.model.entity.TemplateBean;
import com.meltetec.shoplnk.mvp.model.entity.UserModel;
import com.meltetec.shoplnk.mvp.presenter.SiteDetailPresenter;
import com.meltetec.shoplnk.mvp.ui.dialog.LoadingDialog;
import com.meltetec.shoplnk.mvp.ui.widget.AccountBannedPopup;
import com.tencent.mmkv.MMKV;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.simple.eventbus.Subscriber;

import timber.log.Timber;

public class SiteDetailActivity extends BaseActivity<SiteDetailPresenter> implements SiteDetailContract.View {
	/**
	 * Matched in onActivityResult to recognise the result coming back from the customize screen.
	 */
	private static final int REQUEST_CODE_CUSTOMIZE = 0x320;
	@BindView(R.id.toolbar_right)
	TextView mToolbarRight;
	@BindView(R.id.status_view)
	MultipleStatusView mStatusView;
	@BindView(R.id.rl_container)
	RelativeLayout mRlContainer;
	@BindView(R.id.tv_link_url)
	TextView mTvLinkUrl;
	@BindView(R.id.tv_upgrade_hint)
	TextView mTvUpgradeHint;

	private AgentWeb mAgentWeb;
	private String mLinkId;
	/**
	 * A value of 1 selects the site editor page and sends contents; any other value selects the
	 * tab-button page and sends config instead.
	 */
	private int mSiteType;
	private LoadingDialog mLoadingDialog;
	/**
	 * Stays null until the first successful fetch, so onPageFinished and the jump methods can run
	 * while it is still null.
	 */
	private LinkDetailModel mLinkDetailModel;
	private ReviewManager mReviewManager;
	/**
	 * Filled asynchronously by getReviewInfo; launchReview does nothing while it is still null.
	 */
	private ReviewInfo mReviewInfo;


	@Override
	public void setupActivityComponent(AppComponent appComponent) {
		DaggerSiteDetailComponent
				.builder()
				.appComponent(appComponent)
				.view(this)
				.build()
				.inject(this);
	}

	@Override
	public int initView(Bundle savedInstanceState) {
		return R.layout.activity_site_detail;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		// Order matters: initDatas must run before initAgentWeb, because the page to load depends
		// on mSiteType, and before the fetch, because the fetch uses mLinkId.
		initToolbar();
		initDatas();
		initAgentWeb();
		initStatusView();
		getReviewInfo();
		mPresenter.getLinkDetail(this.mLinkId);
	}

	private void initToolbar() {
		setTitle(R.string.site_detail);
	}

	private void initDatas() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			this.mLinkId = bundle.getString("link_id");
			this.mSiteType = bundle.getInt("site_type");
			// Only the presence of the key is checked; its value is never read.
			if (bundle.containsKey("is_create")) {
				mToolbarRight.setVisibility(View.VISIBLE);
			}
		}
	}

	private void initAgentWeb() {
		this.mAgentWeb = AgentWeb
				.with(this)
				.setAgentWebParent(mRlContainer, new RelativeLayout.LayoutParams(-1, -1))
				.useDefaultIndicator()
				.setWebViewClient(new WebViewClient() {

					@Override
					public void onPageStarted(WebView view, String url, Bitmap favicon) {
						// After a 10 ms delay, this rewrites the viewport meta tag to an initial
						// scale of 0.4 with zooming disabled; onPageCommitVisible runs the same
						// script again.
						mAgentWeb.getJsAccessEntrace().quickCallJs(String.format(Locale.ENGLISH, "setTimeout(function(){document.querySelector('meta[name=viewport]').content=\"width=device-width, initial-scale=%f, user-scalable=no\";},10)", 0.4f));
					}

					@Override
					public void onPageFinished(WebView view, String url) {
						Timber.tag(TAG).d("onPageFinished");
						// If the page finishes before the detail arrives, nothing is rendered
						// here; onLinkDetailGetSuccess reloads the page so that this branch is
						// reached with data.
						if (mLinkDetailModel != null) {
							RenderParamModel data = new RenderParamModel();
							data.tab = mLinkDetailModel.tab;
							data.theme = mLinkDetailModel.theme;
							if (mSiteType == 1) {
								data.contents = mLinkDetailModel.contents;
							} else {
								data.config = mLinkDetailModel.config;
							}
							try {
								// URLEncoder turns spaces into '+', so they are replaced with %20
								// (for example "a b" becomes "a%20b"); quotes are percent-encoded
								// too, so the JSON can sit inside the single-quoted JS argument.
								mAgentWeb.getJsAccessEntrace().quickCallJs(
										String.format(
												"renderContent('%s','preview','%s')",
												URLEncoder.encode(GsonUtils.toJson(data),"UTF-8").replaceAll("\\+", "%20"),
												"https://api.sitebuilder.example/"
										)
								);
							} catch (UnsupportedEncodingException e) {
								e.printStackTrace();
							}
						}

					}

					@Override
					public void onPageCommitVisible(WebView view, String url) {
						mAgentWeb.getJsAccessEntrace().quickCallJs(String.format(Locale.ENGLISH, "setTimeout(function(){document.querySelector('meta[name=viewport]').content=\"width=device-width, initial-scale=%f, user-scalable=no\";},10)", 0.4f));
					}
				})
				.setWebChromeClient(new WebChromeClient() {
					@Override
					public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
						// Confirms every alert at once, so page alerts never show a dialog or
						// leave the script waiting.
						result.confirm();
						return true;
					}
				})
				.createAgentWeb()
				.ready()
				.go(this.mSiteType == 1 ? "file:////android_asset/edit-site.html" : "file:////android_asset/edit-tabbutton.html");
		// The three lines below the listener remove overscroll glow and scrollbars from the same
		// web view.
		mAgentWeb.getWebCreator().getWebView().setOverScrollMode(WebView.OVER_SCROLL_NEVER);
		mAgentWeb.getWebCreator().getWebView().setOnTouchListener((v, event) -> {
			((WebView)v).requestDisallowInterceptTouchEvent(true);
			return false;
		});
		mAgentWeb.getWebCreator().getWebView().setHorizontalScrollBarEnabled(false);
		mAgentWeb.getWebCreator().getWebView().setVerticalScrollBarEnabled(false);
		// Wide viewport and overview mode make the web view honour the viewport tag that the page
		// scripts rewrite.
		mAgentWeb.getAgentWebSettings().getWebSettings().setUseWideViewPort(true);
		mAgentWeb.getAgentWebSettings().getWebSettings().setLoadWithOverviewMode(true);
	}

	private void initStatusView() {
		this.mStatusView.showLoading();
		// A retry shows the loading state again and repeats the same fetch, which ends in either
		// the success or the failure callback.
		this.mStatusView.setOnRetryClickListener(v -> {
			this.mStatusView.showLoading();
			mPresenter.getLinkDetail(mLinkId);
		});
	}

	private void getReviewInfo() {
		// The review info is requested up front, so it may already be ready when a customize
		// result arrives later.
		mReviewManager = ReviewManagerFactory.create(this);
		Task<ReviewInfo> reviewInfoTask = mReviewManager.requestReviewFlow();
		reviewInfoTask.addOnCompleteListener(task -> {
			if (task.isSuccessful()) {
				mReviewInfo = task.getResult();
			} else {
				Timber.tag(TAG).d("reviewInfo 获取失败");
			}
		});
	}

	@Override
	public void showLoading() {
		// The dialog is created once and reused, and it is not shown while the activity is
		// finishing.
		if (mLoadingDialog == null) {
			mLoadingDialog = new LoadingDialog(this);
		}
		if (!isFinishing()) {
			mLoadingDialog.showDialog();
		}
	}

	@Override
	public void hideLoading() {
		if (mLoadingDialog != null) {
			mLoadingDialog.hideDialog();
		}
	}

	@Override
	public void showMessage(String message) {
		Utils.snackbarText(message);
	}

	@Override
	public void launchActivity(Intent intent) {
		Preconditions.checkNotNull(intent);
		ArmsUtils.startActivity(intent);
	}

	@Override
	public void killMyself() {
		finish();
	}

	@OnClick({R.id.btn_customize, R.id.iv_copy, R.id.cl_edit_url, R.id.cl_advanced, R.id.btn_delete, R.id.cl_ctm_msg, R.id.toolbar_right})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btn_customize:
				jump2Customize();
				break;
			case R.id.iv_copy:
				// Copies whatever the link text view currently shows, including text set by
				// onUpdateUrlEvent.
				Utils.copyText(this, mTvLinkUrl.getText());
				ToastUtils.showShort(R.string.copied_successfully);
				break;
			case R.id.cl_edit_url:
				jump2UrlEdit();
				break;
			case R.id.cl_advanced:
				jump2AdvancedSettings();
				break;
			case R.id.btn_delete:
				new XPopup.Builder(this)
						.asConfirm(
								getString(R.string.delete_site),
								getString(R.string.delete_site_prompt),
								getString(R.string.cancel),
								getString(R.string.delete),
								() -> {
									// The delete request is sent only when the user confirms;
									// cancelling does nothing.
									if (mPresenter != null) {
										mPresenter.deleteLink(mLinkId);
									}

								},
								null,
								false
						).bindLayout(R.layout.layout_confirm_cancel_dialog)
						.show();
				break;
			case R.id.cl_ctm_msg:
				FormMsgListActivity.start(this, this.mLinkId);
				break;
			case R.id.toolbar_right:
				// This button is visible only when the activity was started with the is_create
				// key.
				Intent intent = new Intent(this, MainActivity.class);
				intent.putExtra("is_create", true);
				launchActivity(intent);
			default:
				break;
		}
	}

	private void jump2Customize() {
		Intent intent = new Intent(this, SiteCustomizeActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("link_id", this.mLinkId);
		bundle.putInt("site_type", this.mSiteType);
		// The detail may still be null here if no fetch has succeeded yet.
		bundle.putParcelable("detail", this.mLinkDetailModel);
		intent.putExtras(bundle);
		startActivityForResult(intent, REQUEST_CODE_CUSTOMIZE);
	}

	private void jump2UrlEdit() {
		Intent intent = new Intent(this, UrlEditActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("link_id", this.mLinkId);
		// An empty LinkModel is used only when the whole detail is absent; a loaded detail with a
		// null basic still passes null.
		bundle.putParcelable("basic", this.mLinkDetailModel == null? new LinkModel() : this.mLinkDetailModel.basic);
		intent.putExtras(bundle);
		launchActivity(intent);
	}

	private void jump2AdvancedSettings() {
		Intent intent = new Intent(this, AdvancedSettingsActivity.class);
		intent.putExtra("detail", this.mLinkDetailModel);
		launchActivity(intent);
	}

	@Override
	public void onLinkDetailGetSuccess(LinkDetailModel data) {
		this.mStatusView.showContent();
		this.mLinkDetailModel = data;
		LinkModel basic = data.basic;
		if(basic != null){
			this.mTvLinkUrl.setText(Utils.getLinkUrl(basic));
		}
		TemplateBean theme = data.theme;
		if (theme != null) {
			// The hint is hidden for pro == 1 users or for any theme whose fee is not 1, and shown
			// only for a non-pro user on a fee == 1 theme. A null theme leaves the hint as it was.
			UserModel userModel = MMKV.defaultMMKV().decodeParcelable("user", UserModel.class);
			if (userModel.pro == 1 || theme.fee != 1) { // 会员或免费模版
				mTvUpgradeHint.setVisibility(View.GONE);
			} else {
				mTvUpgradeHint.setVisibility(View.VISIBLE); // 显示升级提示
			}
		}
		// The reload makes onPageFinished run again, this time with mLinkDetailModel set, so the
		// preview is rendered.
		mAgentWeb.getWebCreator().getWebView().reload();
	}

	@Override
	public void onLinkDetailGetFailed(String message) {
		this.mStatusView.showError();
		showMessage(message);
	}

	@Subscriber(tag = "site_changed")
	public void onLinkDataChangeEvent(String msg) {
		// The message payload is ignored; any event with this tag re-fetches the detail.
		mPresenter.getLinkDetail(mLinkId);
	}

	@Subscriber(tag = "update_url")
	public void onUpdateUrlEvent(Bundle bundle) {
		// Events that arrive before a detail with a basic section has been loaded are dropped.
		if (this.mLinkDetailModel == null || this.mLinkDetailModel.basic == null) {
			return;
		}
		LinkModel basic = this.mLinkDetailModel.basic;
		basic.domain = bundle.getString("domain");
		basic.link = bundle.getString("link");
		this.mTvLinkUrl.setText(String.format("https://%s/%s", basic.domain, basic.link));
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A review is offered only for an account whose state is 1 and that has published at least
		// two sites. It is offered the first time, or again once 120 or more days have passed and
		// the version name has changed.
		if (requestCode == REQUEST_CODE_CUSTOMIZE && resultCode == RESULT_OK) {
			MMKV mmkv = MMKV.defaultMMKV();
			UserModel userModel = mmkv.decodeParcelable("user", UserModel.class);
			AccountState accountState = userModel.check;
			if (accountState != null && accountState.state == 1) {
				// A missing key reads as 0, so the review is not offered until the count has been
				// stored.
				int publishedCount = mmkv.decodeInt("KEY_PUBLISHED_COUNT");
				if (publishedCount >= 2) { // 至少两个site拉起评分
					boolean isReviewed = mmkv.decodeBool("KEY_IS_REVIEWED");
					if (!isReviewed) {
						launchReview();
					} else { // 再来一次评分流程
						// An empty or unparseable stored time gives an interval of 0, so the
						// repeat condition fails.
						int interval = getTimeInterval(mmkv.decodeString("KEY_REVIEWED_TIME"));
						boolean isUpdate = !TextUtils.equals(mmkv.decodeString("KEY_REVIEWED_VERSION"), AppUtils.getAppVersionName());
						if (interval >= 120 && isUpdate) { // 满120天且app版本已更新时再来一次评分
							launchReview();
						}
					}
				}
			}

		}
	}

	private void launchReview() {
		if (mReviewInfo != null) {
			Task<Void> voidTask = mReviewManager.launchReviewFlow(this, mReviewInfo);
			// The listener runs when the flow completes, whether or not the user actually rated
			// the app. The reviewed flag and time are recorded either way.
			voidTask.addOnCompleteListener(task -> {
				Timber.tag(TAG).d("评价流程完成");
				MMKV mmkv = MMKV.defaultMMKV();
				mmkv.encode("KEY_IS_REVIEWED", true);
				// This pattern and time zone must match the ones getTimeInterval parses with, or
				// the stored time reads back as 0 days.
				SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
				utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
				mmkv.encode("KEY_REVIEWED_TIME", utcFormat.format(new Date()));
				if (mPresenter != null) {
					mPresenter.updateRateInfo();
				}
			});
		}
	}

	/**
	 * 获得时间差，和当前时间比，单位：天
	 */
	private int getTimeInterval(String utcStr) {
		// Returns whole days, truncated by integer division: 47 hours gives 1. A time in the
		// future gives a negative value.
		if(TextUtils.isEmpty(utcStr)){
			return 0;
		}
		Date curDate = new Date();
		SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
		utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		Date utcDate = null;
		try {
			utcDate = utcFormat.parse(utcStr);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		if (utcDate == null) {
			return 0;
		}
		long diff = curDate.getTime() - utcDate.getTime();
		long day = diff / 24 / 60 / 60 / 1000;
		return (int) day;

	}

	@Override
	protected void onPause() {
		// Each lifecycle call is forwarded to the web view before the matching superclass call.
		mAgentWeb.getWebLifeCycle().onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		mAgentWeb.getWebLifeCycle().onResume();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		mAgentWeb.getWebLifeCycle().onDestroy();
		super.onDestroy();
	}

	@Subscriber(tag = "TAG_ACCOUNT_BLOCKED")
	public void onAccountBlockedEvent(String reason) {
		MMKV mmkv = MMKV.defaultMMKV();
		UserModel userModel = mmkv.decodeParcelable("user", UserModel.class);
		if (userModel.check == null) {
			userModel.check = new AccountState();
		}
		userModel.check.state = 0;
		MMKV.defaultMMKV().encode("user", userModel);
		new XPopup.Builder(this)
				.asCustom(new AccountBannedPopup(this, reason))
				.show();
	}
}
