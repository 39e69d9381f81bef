/*
 * Connects the app to a Mailchimp account, either with a typed API key or through OAuth2 in a
 * browser, and then shows the account and its lists. initData puts the status view into its
 * loading state and asks the presenter for the current info. The presenter answers through
 * onQuerySuccess, onQueryFailed, onAuthSuccess and onRevokeSuccess, which switch between the
 * not-connected group and an account panel inflated from a ViewStub. For OAuth2, a random state is
 * saved in MMKV before the browser opens, and onNewIntent takes the returned code only when that
 * state comes back unchanged. A "refresh_mc" event-bus message from the list editor triggers a
 * fresh query.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.classic.common.MultipleStatusView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.noober.background.view.BLEditText;
import com.tencent.mmkv.MMKV;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerMailChimpComponent;
import com.meltetec.shoplnk.mvp.contract.MailChimpContract;
import com.meltetec.shoplnk.mvp.model.entity.MailchimpAccount;
import com.meltetec.shoplnk.mvp.model.entity.MailchimpModel;
import com.meltetec.shoplnk.mvp.presenter.MailChimpPresenter;
import com.meltetec.shoplnk.mvp.ui.adapter.MailchimpQuickAdapter;
import com.meltetec.shoplnk.mvp.ui.dialog.LoadingDialog;
import com.meltetec.shoplnk.mvp.ui.widget.AlignTextView;
import com.meltetec.shoplnk.mvp.ui.widget.CommonDecoration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.simple.eventbus.Subscriber;

import timber.log.Timber;

public class MailChimpActivity extends BaseActivity<MailChimpPresenter> implements MailChimpContract.View {
    @BindView(R.id.statusView)
    MultipleStatusView mStatusView;
    @BindView(R.id.rg_auth_way)
    RadioGroup mRgAuthWay;
    @BindView(R.id.et_api_key)
    BLEditText mEtApiKey;
    @BindView(R.id.group_not_connected)
    Group mGroupNotConnected;
    @BindView(R.id.viewStub)
    ViewStub mViewStub;
    @BindView(R.id.tv_tips)
    AlignTextView mTvTips;
    @BindView(R.id.btn_operation)
    Button mBtnOperation;

    /**
     * Created on first showLoading and reused by later calls.
     */
    private LoadingDialog mLoadingDialog;

    /**
     * The account panel produced by inflating mViewStub; null until the first inflation.
     */
    private View mInflate;
    /**
     * Set by the stub's inflate listener. onQuerySuccess checks it because a ViewStub can be
     * inflated only once; later calls reuse mInflate instead.
     */
    private boolean isInflated;


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_mail_chimp;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app component and this view, which injects
        // mPresenter used by initData and the click handlers.
        DaggerMailChimpComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initToolbar();
        initEvents();
        // The loading state is shown before the query starts, so the success or failure callback
        // is what replaces it.
        initStatusView();
        mPresenter.getMailchimpInfo();
    }

    private void initStatusView() {
        mStatusView.showLoading();
        // Retry from the error view goes back to loading and repeats the same query.
        mStatusView.setOnRetryClickListener(v -> {
            mStatusView.showLoading();
            mPresenter.getMailchimpInfo();
        });
    }

    private void initEvents() {
        // Choosing the API-key option shows the key field and a plain Save button with no icon,
        // since the zeros clear all compound drawables. Any other choice hides the field and shows
        // the connect label with the Mailchimp logo on the left.
        mRgAuthWay.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_api_key) {
                mEtApiKey.setVisibility(View.VISIBLE);
                mBtnOperation.setText(R.string.save);
                mBtnOperation.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                mEtApiKey.setVisibility(View.GONE);
                mBtnOperation.setText(R.string.connect_with_mailchimp);
                mBtnOperation.setCompoundDrawablesWithIntrinsicBounds(R.drawable.mailchimp_logo, 0, 0, 0);
            }
        });

        // Lets the class know the stub has been replaced, whichever callback performed the
        // inflation.
        mViewStub.setOnInflateListener((stub, inflated) -> isInflated = true);
    }


    private void initToolbar() {
        setTitle(R.string.mailchimp);
    }

    @Override
    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        // A finishing activity gets no dialog, so none is attached to a window that is being torn
        // down.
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
        // A null intent fails here, before ArmsUtils is asked to start it.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }


    @OnClick(R.id.btn_operation)
    public void onViewClicked() {
        // 授权
        if (mRgAuthWay.getCheckedRadioButtonId() == R.id.rb_api_key) {
            // api key 授权方式
            String apiKey = mEtApiKey.getText().toString();
            // The key's only check is that it contains a hyphen: "abcdef" is rejected with a
            // toast, while "abc-def" goes to the presenter.
            if (!apiKey.contains("-")) {
                ToastUtils.showShort(R.string.api_key_invalid);
            } else {
                mPresenter.authMailchimp(apiKey);
            }
        } else if (mRgAuthWay.getCheckedRadioButtonId() == R.id.rb_oauth2) {
            // oauth2 授权方式
            try {

                // Opens the authorization page in a browser. The redirect URI is URL-encoded
                // because it travels as a query value. The authorization code comes back through
                // onNewIntent, with the state sent here.
                String state = UUID.randomUUID().toString();
                // Saved before the browser opens so that onNewIntent can compare the state carried
                // by the redirect against this value.
                MMKV.defaultMMKV().encode("mc_oauth_state", state);
                Uri uri = Uri.parse(String.format("%s?client_id=%s&redirect_uri=%s&response_type=%s&state=%s", "https://login.mailchimp.com/oauth2/authorize", "YOUR_MAILCHIMP_CLIENT_ID", URLEncoder.encode("https://api.app.example/v1.0/app/android/mc/authv1.4/callback/", "UTF-8"), "code", state));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // ACTION_VIEW with an https URI lets the system hand the page to a browser.
                startActivity(intent);
            } catch (UnsupportedEncodingException e) {
                // Every Java platform must support UTF-8, so this branch is not expected to run.
                e.printStackTrace();
            }

        }

    }

    @Override
    public void onAuthSuccess(MailchimpModel mailchimpModel) {
        // The first call inflates and wires the panel from this model. Later calls only make the
        // existing panel visible again, so its avatar, name and lists keep the values from that
        // first model.
        mGroupNotConnected.setVisibility(View.GONE);
        if (mInflate == null) {
            mInflate = mViewStub.inflate();
            CircleImageView iv_avatar = mInflate.findViewById(R.id.civ_avatar);
            TextView tv_name = mInflate.findViewById(R.id.tv_name);
            RecyclerView rv = mInflate.findViewById(R.id.rv_lists);
            rv.setLayoutManager(new LinearLayoutManager(this));
            rv.setNestedScrollingEnabled(false);
            MailchimpAccount account = mailchimpModel.account;
            if (account != null) {
                Glide.with(this)
                        .load(account.avatar)
                        .into(iv_avatar);
                // The display name falls back to first_name when username is null or empty.
                tv_name.setText(TextUtils.isEmpty(account.username) ? account.first_name : account.username);
            }

            List<MailchimpModel.ListsBean> data = mailchimpModel.lists;
            MailchimpQuickAdapter adapter = new MailchimpQuickAdapter(data, false);
            rv.setAdapter(adapter);
            rv.addItemDecoration(new CommonDecoration().setDividerHeight(SizeUtils.dp2px(1))
                    .setColor(ContextCompat.getColor(this, R.color.c_eeeeee)));

            // The adapter's current rows travel as the "lists" extra that
            // MailChimpListEditActivity reads in initDatas; the cast requires the adapter's data
            // to be an ArrayList of Parcelable items.
            mInflate.findViewById(R.id.btn_edit_list).setOnClickListener(v -> launchActivity(new Intent(this, MailChimpListEditActivity.class)
                    .putParcelableArrayListExtra("lists", (ArrayList<? extends Parcelable>) adapter.getData())));

            // Revoking happens only when the user confirms with OK; cancelling does nothing.
            mInflate.findViewById(R.id.btn_disconnect).setOnClickListener(v -> new XPopup.Builder(MailChimpActivity.this)
                    .asConfirm(getString(R.string.disconnect), getString(R.string.disconnect_prompt), getString(R.string.cancel), getString(R.string.ok), () -> {
                        mPresenter.revokeAuthMailchimp();
                    }, null, false)
                    .bindLayout(R.layout.layout_confirm_cancel_dialog)
                    .show());
        } else {
            mInflate.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRevokeSuccess() {
        // Swaps back to the connect form; mInflate must already be set by an earlier success
        // callback.
        mGroupNotConnected.setVisibility(View.VISIBLE);
        mInflate.setVisibility(View.GONE);
    }

    @Override
    public void onQuerySuccess(MailchimpModel mailchimpModel) {
        // Unlike onAuthSuccess, every call rebinds the whole panel from the new model, so repeated
        // queries refresh the avatar, name and lists.
        mStatusView.showContent();
        mGroupNotConnected.setVisibility(View.GONE);
        if (!isInflated) {
            mInflate = mViewStub.inflate();
        } else {
            mInflate.setVisibility(View.VISIBLE);
        }
        CircleImageView iv_avatar = mInflate.findViewById(R.id.civ_avatar);
        TextView tv_name = mInflate.findViewById(R.id.tv_name);
        RecyclerView rv = mInflate.findViewById(R.id.rv_lists);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setNestedScrollingEnabled(false);
        MailchimpAccount account = mailchimpModel.account;
        if (account != null) {
            Glide.with(this)
                    .load(account.avatar)
                    .into(iv_avatar);
            tv_name.setText(TextUtils.isEmpty(account.username) ? account.first_name : account.username);
        }

        List<MailchimpModel.ListsBean> data = mailchimpModel.lists;
        MailchimpQuickAdapter adapter = new MailchimpQuickAdapter(data, false);
        rv.setAdapter(adapter);
        // The RecyclerView is reused across queries, and each added decoration draws its own
        // divider, so one is added only the first time.
        if (rv.getItemDecorationCount() == 0) {
            rv.addItemDecoration(new CommonDecoration().setDividerHeight(SizeUtils.dp2px(1))
                    .setColor(ContextCompat.getColor(this, R.color.c_eeeeee)));
        }

        // The listener is replaced on every call so that it reads from the adapter created for the
        // latest model.
        mInflate.findViewById(R.id.btn_edit_list).setOnClickListener(v -> {
            Intent intent = new Intent(this, MailChimpListEditActivity.class);
            intent.putParcelableArrayListExtra("lists", (ArrayList<? extends Parcelable>) adapter.getData());
            launchActivity(intent);
        });
        // Same confirm-then-revoke flow as in onAuthSuccess, rebound here so it exists even when
        // this path inflated the panel.
        mInflate.findViewById(R.id.btn_disconnect).setOnClickListener(v -> new XPopup.Builder(MailChimpActivity.this)
                .asConfirm(getString(R.string.disconnect), getString(R.string.disconnect_prompt), getString(R.string.cancel), getString(R.string.ok), () -> {
                    mPresenter.revokeAuthMailchimp();
                }, null, false)
                .bindLayout(R.layout.layout_confirm_cancel_dialog)
                .show());
    }

    @Override
    public void onQueryFailed(String message, int code) {
        // A code of 235 shows the content layer with no message. Any other code shows the message
        // and the error view, whose retry repeats the query.
        if (code == 235) {
            mStatusView.showContent();
        } else {
            showMessage(message);
            mStatusView.showError();
        }
    }

    /**
     * The OAuth2 redirect arrives here as a new intent. Its code is taken only with the state that
     * the authorization request sent, and an empty code is ignored.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        final Uri oauth2Uri = intent.getData();
        String state = MMKV.defaultMMKV().decodeString("mc_oauth_state");
        // The code is ignored if no state was saved, if the redirect has no data URI, or if its
        // state differs from the saved one; the comparison uses the saved value, so a missing
        // returned state does not match.
        if (oauth2Uri != null && state != null && state.equals(oauth2Uri.getQueryParameter("state"))) {
            String authorizationCode = oauth2Uri.getQueryParameter("code");
            if (!TextUtils.isEmpty(authorizationCode)) {
                Timber.tag(TAG).d("Mailchimp 授权成功");
                // The presenter receives the code; the later result comes back through this
                // class's view callbacks.
                mPresenter.getMailchimpInfoByCode(authorizationCode);
            }
        }
    }


    @Subscriber(tag = "refresh_mc")
    public void onRefreshMcEvent(String msg) {
        mPresenter.getMailchimpInfo();
    }
}
