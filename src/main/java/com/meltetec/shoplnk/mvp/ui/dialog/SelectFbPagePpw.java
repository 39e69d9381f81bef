/*
 * Shows a centered popup listing the Facebook Pages managed by the current Facebook user, and lets
 * the user pick one of them. The pages come from the Graph API "/{userId}/accounts" edge, 10 at a
 * time. onCreate binds the views, fills the header from stored login data, and sets up the refresh
 * layout and list before calling autoRefresh, which runs onRefresh. A refresh replaces the list
 * and re-marks the page saved under "page_info". Load-more appends the next page, using the cursor
 * kept in mAfter from the previous response. The select button stores the chosen page and posts it
 * on EventBus tag "switch_page", or opens the Facebook website when no page exists.
 */
package com.meltetec.shoplnk.mvp.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.AccessToken;
import com.facebook.FacebookRequestError;
import com.facebook.GraphRequest;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.model.entity.FacebookAccounts;
import com.meltetec.shoplnk.mvp.model.entity.FacebookProfile;
import com.meltetec.shoplnk.mvp.model.entity.FbPageModel;
import com.meltetec.shoplnk.mvp.model.entity.UserModel;
import com.meltetec.shoplnk.mvp.ui.adapter.FbPageQuickAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mmkv.MMKV;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

public class SelectFbPagePpw extends CenterPopupView {
    @BindView(R.id.tv_fb_username)
    TextView mTvFbUsername;
    @BindView(R.id.civ_fb_avatar)
    CircleImageView mCivFbAvatar;
    @BindView(R.id.btn_select)
    Button mPositiveBtn;
    @BindView(R.id.rv_pages)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_pages)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Created in initRecyclerView; both Graph callbacks write into it, so it must exist before
     * autoRefresh fires.
     */
    private FbPageQuickAdapter mAdapter;
    /**
     * Adapter index of the single selected row, or -1 when none; reset on every refresh because
     * old indexes no longer match the replaced list.
     */
    private int mLastSelectedPos = -1;
    /**
     * Paging cursor from the latest successful response, sent as "after" on load-more; null until
     * the first response with paging arrives.
     */
    private String mAfter;

    public SelectFbPagePpw(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding has to come first because every init method below touches the bound views.
        ButterKnife.bind(this);
        initViews();
        initRefreshLayout();
        initRecyclerView();
        // Starts onRefresh, which needs both the listener and mAdapter, so it must follow the two
        // init calls.
        mRefreshLayout.autoRefresh();
    }

    private void initRefreshLayout() {
        mRefreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more path: the callback appends the new page to the list, decides whether
                // more data may follow and advances mAfter.
                GraphRequest request = GraphRequest.newGraphPathRequest(
                        AccessToken.getCurrentAccessToken(),
                        String.format("/%s/accounts", AccessToken.getCurrentAccessToken().getUserId()),
                        response -> {
                            FacebookRequestError error = response.getError();
                            if (error == null) {
                                FacebookAccounts accounts = GsonUtils.fromJson(response.getRawResponse(), FacebookAccounts.class);
                                if (accounts != null) {
                                    if (accounts.data != null) {
                                        mAdapter.addData(accounts.data);
                                        // A page shorter than the requested limit of 10 is taken
                                        // as the last one. For example, 7 rows ends paging, while
                                        // exactly 10 allows one more request, which may come back
                                        // empty and then ends it.
                                        if (accounts.data.size() < 10) {
                                            refreshLayout.finishLoadMoreWithNoMoreData();
                                        } else {
                                            refreshLayout.finishLoadMore(true);
                                        }
                                    }
                                    if (accounts.paging != null) {
                                        mAfter = accounts.paging.cursors.after;
                                    }
                                }
                            } else {
                                // On failure the footer is closed as failed so the user can retry,
                                // and the Graph error text is shown.
                                refreshLayout.finishLoadMore(false);
                                ToastUtils.showShort(error.getErrorMessage());
                            }
                        });
                // Requests id, name, page access token and a 200x200 picture, starting after the
                // stored cursor, with the same limit of 10 that the check above relies on.
                Bundle bundle = new Bundle();
                bundle.putString("fields", "id,name,access_token,picture.width(200).height(200)");
                bundle.putString("after", mAfter);
                bundle.putString("limit", "10");
                request.setParameters(bundle);
                request.executeAsync();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                GraphRequest request = GraphRequest.newGraphPathRequest(
                        AccessToken.getCurrentAccessToken(),
                        String.format("/%s/accounts", AccessToken.getCurrentAccessToken().getUserId()),
                        response -> {
                            FacebookRequestError error = response.getError();
                            if (error == null) {
                                // The header is closed as soon as the call succeeds, before
                                // parsing.
                                refreshLayout.finishRefresh(true);
                                FacebookAccounts accounts = GsonUtils.fromJson(response.getRawResponse(), FacebookAccounts.class);
                                if (accounts != null) {
                                    if (accounts.data != null) {
                                        // replaceData drops any pages added by earlier load-more
                                        // calls, so the list restarts from the first page.
                                        mAdapter.replaceData(accounts.data);
                                        mLastSelectedPos = -1;
                                        // With no pages, the empty layout is shown and the button
                                        // becomes "create", which onViewClicked turns into opening
                                        // the Facebook site.
                                        if (mAdapter.getData().size() == 0) {
                                            mAdapter.setEmptyView(inflateEmptyView());
                                            mPositiveBtn.setText(R.string.create);
                                        } else {
                                            // The button stays disabled until a row is selected,
                                            // either by the saved-page match below or by a click.
                                            mPositiveBtn.setEnabled(false);
                                            // mark the previously saved page as selected
                                            FbPageModel pageModel = MMKV.defaultMMKV().decodeParcelable("page_info", FbPageModel.class);
                                            if (pageModel != null) {
                                                for (FbPageModel model : mAdapter.getData()) {
                                                    // Matches on page id rather than object identity,
                                                    // since the saved copy is decoded from storage;
                                                    // TextUtils.equals also tolerates null ids.
                                                    if (TextUtils.equals(model.id, pageModel.id)) {
                                                        model.selected = true;
                                                        mLastSelectedPos = mAdapter.getData().indexOf(model);
                                                        mAdapter.notifyItemChanged(mLastSelectedPos);
                                                        mPositiveBtn.setEnabled(true);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    if (accounts.paging != null) {
                                        mAfter = accounts.paging.cursors.after;
                                    }
                                }
                            } else {
                                refreshLayout.finishRefresh(false);
                                ToastUtils.showShort(error.getErrorMessage());
                            }
                        });
                // No "after" parameter, so a refresh always fetches the first page.
                Bundle bundle = new Bundle();
                bundle.putString("fields", "id,name,access_token,picture.width(200).height(200)");
                bundle.putString("limit", "10");
                request.setParameters(bundle);
                request.executeAsync();
            }
        });
    }

    private void initViews() {
        // When "facebook_login" is set, the header uses the app's stored "user" model; otherwise
        // it uses the stored Facebook profile under "fb_user_info".
        if (MMKV.defaultMMKV().decodeBool("facebook_login")) {
            UserModel userModel = MMKV.defaultMMKV().decodeParcelable("user", UserModel.class);
            if (userModel != null) {
                mTvFbUsername.setText(userModel.username);
                Glide.with(getContext()).load(Utils.getImageUrl(userModel.avatar)).into(mCivFbAvatar);
            }
        } else {
            FacebookProfile profile = MMKV.defaultMMKV().decodeParcelable("fb_user_info", FacebookProfile.class);
            if (profile != null) {
                mTvFbUsername.setText(profile.name);
                Glide.with(getContext()).load(profile.picture.data.url).into(mCivFbAvatar);
            }
        }
    }

    @Override
    protected int getMaxWidth() {
        // Caps the popup at 92% of the window width; for a 1080 px window, 1080 * 0.92 = 993.6,
        // which the int cast truncates to 993.
        return (int) (XPopupUtils.getWindowWidth(getContext()) * 0.92F);
    }

    private void initRecyclerView() {
        ArmsUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(getContext()));
        DefaultItemAnimator itemAnimator = (DefaultItemAnimator) mRecyclerView.getItemAnimator();
        // Turns off the cross-fade when notifyItemChanged is called, so toggling the selection
        // just redraws the two affected rows.
        itemAnimator.setSupportsChangeAnimations(false);
        mAdapter = new FbPageQuickAdapter(new ArrayList<>());
        // Single-choice selection. Clicking row 5 while row 2 is selected sets row 5 selected,
        // clears row 2 and stores 5. Clicking the already selected row changes nothing, so a
        // selection cannot be toggled off.
        mAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> {
            if (!mPositiveBtn.isEnabled()) {
                mPositiveBtn.setEnabled(true);
            }
            if (position != mLastSelectedPos) {
                mAdapter.getItem(position).selected = true;
                mAdapter.notifyItemChanged(position);
                // 上一个单击的状态改变
                if (mLastSelectedPos != -1) {
                    mAdapter.getItem(mLastSelectedPos).selected = false;
                    mAdapter.notifyItemChanged(mLastSelectedPos);
                }
                mLastSelectedPos = position;
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    private View inflateEmptyView() {
        // The RecyclerView's parent is passed only so the root's layout params are resolved; with
        // attach false the adapter decides where the view goes.
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_fb_page_empty_view, (ViewGroup) mRecyclerView.getParent(), false);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.select_fb_page_ppw;
    }

    @OnClick({R.id.btn_select, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_select://选择 Page
                // Both branches act inside dismissWith, so saving and posting, or launching the
                // browser, happen only after the popup has finished closing.
                if (mAdapter.getData().size() > 0) {
                    dismissWith(() -> {
                        FbPageModel fbPageModel = mAdapter.getItem(mLastSelectedPos);
                        // Persisting under "page_info" is what lets the next refresh pre-select
                        // this page.
                        MMKV.defaultMMKV().encode("page_info", fbPageModel);
                        EventBus.getDefault().post(fbPageModel, "switch_page");
                    });
                } else {
                    dismissWith(() -> {
                        Uri uri = Uri.parse("https://www.facebook.com/");
                        ArmsUtils.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    });
                }

                break;
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }
}
