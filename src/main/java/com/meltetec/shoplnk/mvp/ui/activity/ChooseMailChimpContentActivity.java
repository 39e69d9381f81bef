/*
 * Lets the user pick one link from a loaded list and connect it to the Mailchimp list passed in
 * the intent. initData sets up the toolbar, status view and list, and reads id and list_id from
 * the "list" extra. It then asks the presenter for links, and onLoadSuccess or onLoadFailed answer
 * that request. mLastSelectedPos tracks a single selection. The toolbar button sends the selected
 * link's id to the presenter, whose onConnectSuccess posts refresh_mc_list and closes the screen.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.classic.common.MultipleStatusView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerChooseMailChimpContentComponent;
import com.meltetec.shoplnk.mvp.contract.ChooseMailChimpContentContract;
import com.meltetec.shoplnk.mvp.model.entity.LinkModel;
import com.meltetec.shoplnk.mvp.model.entity.MailchimpModel;
import com.meltetec.shoplnk.mvp.presenter.ChooseMailChimpContentPresenter;
import com.meltetec.shoplnk.mvp.ui.adapter.ChooseContentQuickAdapter;
import com.meltetec.shoplnk.mvp.ui.widget.CommonDecoration;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class ChooseMailChimpContentActivity extends BaseActivity<ChooseMailChimpContentPresenter> implements ChooseMailChimpContentContract.View {

    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;
    @BindView(R.id.statusView)
    MultipleStatusView mStatusView;
    @BindView(R.id.rv_links)
    RecyclerView mRecyclerView;
    private ChooseContentQuickAdapter mAdapter;
    /**
     * Adapter position of the one selected link, or -1 while nothing is selected; in that state
     * onViewClicked refuses to connect.
     */
    private int mLastSelectedPos = -1;
    /**
     * Stays 0, and mListId stays null, when the intent has no "list" extra; both are then passed
     * unchanged to connectLink.
     */
    private int mId;
    private String mListId;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerChooseMailChimpContentComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initToolbar();
        initStatusView();
        initRecyclerView();
        initDatas();
        mPresenter.getLinkList();
    }

    private void initToolbar() {
        setTitle(R.string.choose_content);
        mToolbarRight.setVisibility(View.VISIBLE);
    }

    private void initStatusView() {
        mStatusView.showLoading();
        // Retry shows the loading state again and repeats the same request, whose result still
        // arrives through onLoadSuccess or onLoadFailed.
        mStatusView.setOnRetryClickListener(v -> {
            mStatusView.showLoading();
            mPresenter.getLinkList();
        });
    }

    private void initRecyclerView() {
        // After this setup, change animations on the default item animator are turned off, so a
        // row whose selected flag flips is redrawn in place rather than cross-faded.
        ArmsUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(this));
        ((DefaultItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        mAdapter = new ChooseContentQuickAdapter(new ArrayList<>());
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the row that is already selected does nothing, so the selection can move but
            // never be cleared. Example: with row 2 selected, tapping row 5 marks and redraws row
            // 5, unmarks and redraws row 2, and sets mLastSelectedPos to 5.
            if (position != mLastSelectedPos) {
                mAdapter.<LinkModel>getItem(position).selected = true;
                adapter.notifyItemChanged((position));
                if (mLastSelectedPos != -1) {
                    mAdapter.<LinkModel>getItem(mLastSelectedPos).selected = false;
                    adapter.notifyItemChanged(mLastSelectedPos);
                }
                mLastSelectedPos = position;
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addItemDecoration(new CommonDecoration()
                .setDividerHeight(SizeUtils.dp2px(1f))
                .setColor(ContextCompat.getColor(this, R.color.c_eeeeee)));
    }

    private void initDatas() {
        MailchimpModel.ListsBean listsBean = getIntent().getParcelableExtra("list");
        if (listsBean != null) {
            mId = listsBean.id;
            mListId = listsBean.list_id;
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_choose_mail_chimp_content;
    }


    @OnClick(R.id.toolbar_right)
    public void onViewClicked() {
        if (mLastSelectedPos == -1) {
            ToastUtils.showShort("Select a link first");
            return;
        }

        // The adapter's data only grows through addData, which appends, so the position recorded
        // at tap time still points at the same link.
        LinkModel linkModel = mAdapter.getItem(mLastSelectedPos);
        mPresenter.connectLink(mId, mListId, linkModel.id);

    }

    @Override
    public void onLoadSuccess(List<LinkModel> list) {
        mStatusView.showContent();
        // Appends to any rows already in the adapter rather than replacing them.
        mAdapter.addData(list);
    }

    @Override
    public void onLoadFailed(String msg) {
        mStatusView.showError();
        showMessage(msg);
    }

    @Override
    public void onConnectSuccess() {
        // Subscribers can tell this event apart only by the tag refresh_mc_list; the posted string
        // itself is empty.
        EventBus.getDefault().post("", "refresh_mc_list");
        killMyself();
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
}
