/*
 * Shows how many visits one link received from each operating system over a window of 1, 7 or 30
 * days. initData reads the link id and part from the arguments and shows loading. lazyLoadData
 * sends them with mDays to the presenter, which answers through onLoadSuccess or onLoadFailed. The
 * retry button and the date popup both call lazyLoadData again. onLoadSuccess turns the response's
 * name-to-count map into one row per entry.
 */
package com.meltetec.shoplnk.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.classic.common.MultipleStatusView;
import com.jess.arms.base.BaseLazyLoadFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerSystemComponent;
import com.meltetec.shoplnk.mvp.contract.SystemContract;
import com.meltetec.shoplnk.mvp.model.entity.SystemModel;
import com.meltetec.shoplnk.mvp.model.entity.SystemStatisticsResp;
import com.meltetec.shoplnk.mvp.presenter.SystemPresenter;
import com.meltetec.shoplnk.mvp.ui.adapter.SystemQuickAdapter;
import com.qmuiteam.qmui.widget.QMUIWrapContentListView;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Visits of one site per operating system over the last 1, 7 or 30 days.
 */
public class SystemFragment extends BaseLazyLoadFragment<SystemPresenter> implements SystemContract.View {

    private TextView mTvTotalCategory, mTvTotalVisit, mTvDateSort;
    private MultipleStatusView mStatusView;
    private SystemQuickAdapter mAdapter;
    private QMUIPopup mFilterPopup;
    /**
     * Both fields are filled from the arguments in initData and sent unchanged with every request;
     * with no arguments, mLinkId stays null and mPart stays 0.
     */
    private String mLinkId;
    private int mPart;
    /**
     * Starts at 7 to match the popup's pre-checked second row; only the popup changes it.
     */
    private int mDays = 7;

    /**
     * The bundle is expected to carry the String "link_id" and the int "part".
     */
    public static SystemFragment newInstance(Bundle bundle) {
        SystemFragment fragment = new SystemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // This sets mPresenter, which lazyLoadData dereferences, so it has to run before any load.
        DaggerSystemComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This shares the statistics layout and its view ids with SourceFragment.
        View view = inflater.inflate(R.layout.fragment_statistics, container, false);
        mTvTotalCategory = view.findViewById(R.id.tv_total_category);
        mTvTotalVisit = view.findViewById(R.id.tv_total_visit);
        mTvDateSort = view.findViewById(R.id.date_sort);
        mStatusView = view.findViewById(R.id.status_view);
        RecyclerView recyclerView = view.findViewById(R.id.rv_statistics);
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(inflater.getContext()));
        mAdapter = new SystemQuickAdapter(new ArrayList<>());
        recyclerView.setAdapter(mAdapter);
        mTvDateSort.setOnClickListener(this::showFilterPopup);
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mLinkId = bundle.getString("link_id");
            mPart = bundle.getInt("part");
        }
        // A retry shows loading again and repeats the request with the current mDays.
        mStatusView.showLoading();
        mStatusView.setOnRetryClickListener(v -> {
            mStatusView.showLoading();
            lazyLoadData();
        });
    }

    @Override
    protected void lazyLoadData() {
        mPresenter.getSystemStatistics(mLinkId, mPart, mDays);
    }

    /**
     * The popup is created once and reused, so the checked row survives reopening.
     */
    private void showFilterPopup(View anchor) {
        if (mFilterPopup == null) {
            ListView listView = new QMUIWrapContentListView(mContext);
            listView.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_checked,
                    Arrays.asList(getString(R.string._24_hours), getString(R.string.last_7_days), getString(R.string.last_30_days))));
            listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            // Row 1 is pre-checked because mDays starts at 7.
            listView.setItemChecked(1, true);
            listView.setOnItemClickListener((parent, itemView, position, id) -> {
                mFilterPopup.dismiss();
                // Position 0 gives 1 day, 1 gives 7 and 2 gives 30; for example, the first row
                // sets mDays to 1 and the 24-hour label, then reloads.
                mDays = position == 0 ? 1 : position == 1 ? 7 : 30;
                mTvDateSort.setText(position == 0 ? R.string._24_hours : position == 1 ? R.string.last_7_days : R.string.last_30_days);
                lazyLoadData();
            });
            mFilterPopup = QMUIPopups.popup(mContext, SizeUtils.dp2px(150)).view(listView);
        }
        mFilterPopup.show(anchor);
    }

    @Override
    public void onLoadSuccess(SystemStatisticsResp statistics) {
        mStatusView.showContent();
        // A null response clears the loading view but leaves the totals and rows unchanged.
        if (statistics == null) return;
        List<SystemModel> list = new ArrayList<>();
        if (statistics.data != null) {
            // Each map entry becomes one row, in the map's iteration order.
            for (Map.Entry<String, Integer> entry : statistics.data.entrySet()) {
                // A null count is shown as 0.
                list.add(new SystemModel(entry.getKey(), entry.getValue() == null ? 0 : entry.getValue()));
            }
        }
        // The category count is the number of rows; three systems give "<system label>(3)".
        mTvTotalCategory.setText(String.format(Locale.getDefault(), "%s(%d)", getString(R.string.system), list.size()));
        // The total comes from the response rather than from summing the rows, so the two can
        // differ.
        mTvTotalVisit.setText(String.valueOf(statistics.total));
        mAdapter.setTotal(statistics.total);
        mAdapter.replaceData(list);
    }

    @Override
    public void onLoadFailed(String msg) {
        // The error view's retry listener reloads with the current window.
        mStatusView.showError();
        showMessage(msg);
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
    public void setData(@Nullable Object data) {

    }
}
