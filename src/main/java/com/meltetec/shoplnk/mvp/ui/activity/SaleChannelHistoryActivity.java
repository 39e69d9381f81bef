/*
 * Shows the user's saved sale channels so some can be picked or deleted, and returns the picked
 * ones to SaleChannelEditActivity. The presenter loads the list into the adapter and answers
 * delete requests through onChannelDeleteSuccess, which removes the matching row. Tapping a row
 * toggles its selected flag, and the toolbar's right button posts every selected row as a
 * "choose_channel" event and then closes the screen.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerSaleChannelHistoryComponent;
import com.meltetec.shoplnk.mvp.contract.SaleChannelHistoryContract;
import com.meltetec.shoplnk.mvp.model.entity.SaleChannelModel;
import com.meltetec.shoplnk.mvp.presenter.SaleChannelHistoryPresenter;
import com.meltetec.shoplnk.mvp.ui.adapter.HistoryChannelQuickAdapter;
import com.meltetec.shoplnk.mvp.ui.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 销售渠道历史
 */
public class SaleChannelHistoryActivity extends BaseActivity<SaleChannelHistoryPresenter> implements SaleChannelHistoryContract.View {
    @BindView(R.id.rv_channels)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;

    private HistoryChannelQuickAdapter mAdapter;
    private LoadingDialog mLoadingDialog;
    /**
     * The list passed in by the edit screen under "channels"; it is null if the Intent has no such
     * extra.
     */
    private ArrayList<SaleChannelModel> mChannels;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_sale_channel_history;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSaleChannelHistoryComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initToolbar();
        initDatas();
        // The adapter must exist before loadNet, because the presenter's result is added to it in
        // onChannelListGetSuccess.
        initRecyclerView();
        loadNet();
    }

    private void initToolbar() {
        setTitle(R.string.history);
        mToolbarRight.setVisibility(View.VISIBLE);
    }

    private void initDatas() {
        mChannels = getIntent().getParcelableArrayListExtra("channels");
    }

    private void initRecyclerView() {
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new HistoryChannelQuickAdapter(new ArrayList<>());
        // The flag and the checkbox are set directly, with no adapter notify; the flag is what
        // onViewClicked reads later.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            SaleChannelModel item = ((SaleChannelModel) adapter.getItem(position));
            item.selected = !item.selected;
            CheckBox checkBox = view.findViewById(R.id.checkBox);
            checkBox.setChecked(item.selected);
        });
        // The item's child view asks for confirmation, then requests the delete by the channel's
        // id; the row stays until onChannelDeleteSuccess.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            SaleChannelModel item = (SaleChannelModel) adapter.getItem(position);
            new XPopup.Builder(SaleChannelHistoryActivity.this)
                    .asConfirm(getString(R.string.delete_button), getString(R.string.delete_sale_channel_prompt),
                            getString(R.string.cancel),
                            getString(R.string.delete), () -> mPresenter.deleteChannel(item.id), null, false)
                    .bindLayout(R.layout.layout_confirm_cancel_dialog)
                    .show();
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // This list has no header, so position 0 is the first channel, and only it gets
                // top spacing.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = SizeUtils.dp2px(15);
                }
                outRect.bottom = SizeUtils.dp2px(15);
                outRect.left = SizeUtils.dp2px(15);
                outRect.right = SizeUtils.dp2px(15);
            }
        });
    }

    private void loadNet() {
        mPresenter.getChannelList();
    }

    @Override
    public void showLoading() {
        // The dialog is created on first use and reused; it is not shown once the activity is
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
    public void showMessage(@NonNull String message) {
        Utils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null Intent throws here.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        this.finish();
    }

    @Override
    public void onChannelListGetSuccess(List<SaleChannelModel> channels) {
        // A null or empty result leaves the list as it is.
        if (!CollectionUtils.isEmpty(channels)) {
            mAdapter.addData(channels);
        }
    }

    @Override
    public void onChannelDeleteSuccess(int channelId) {
        for (SaleChannelModel model : mAdapter.getData()) {
            if (model.id == channelId) {
                // The row is found by id because rows may have changed since the delete was
                // requested; break stops the loop after the remove changes the list.
                mAdapter.remove(mAdapter.getData().indexOf(model));
                break;
            }
        }
    }

    @OnClick(R.id.toolbar_right)
    public void onViewClicked() {
        List<SaleChannelModel> models = new ArrayList<>();

        // Rows keep their selected order in the result; if none are selected, an empty list is
        // posted and the edit screen ignores it.
        for (SaleChannelModel datum : mAdapter.getData()) {
            if (datum.selected) {
                models.add(datum);
            }
        }

        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("channels", (ArrayList<? extends Parcelable>) models);
        // The edit screen's onChooseChannelEvent receives this and appends the rows as new
        // channels.
        EventBus.getDefault().post(bundle, "choose_channel");
        killMyself();
    }
}
