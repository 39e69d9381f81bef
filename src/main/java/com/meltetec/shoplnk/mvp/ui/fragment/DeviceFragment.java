/*
 * Shows per-device visit statistics for one link and part over a period picked from a popup: 24
 * hours, 7 days or 30 days. The link id and part come from the fragment arguments, the period
 * starts at 7 days, and each load sends all three to the presenter. Loading goes through the
 * lazyLoadData hook of the lazy-load base class and runs again after a retry or a period change.
 * The presenter answers with a map from device key to count, and the header totals and the rows
 * are built from it.
 */
package com.meltetec.shoplnk.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Rect;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.classic.common.MultipleStatusView;
import com.jess.arms.base.BaseLazyLoadFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.qmuiteam.qmui.widget.QMUIWrapContentListView;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerDeviceComponent;
import com.meltetec.shoplnk.mvp.contract.DeviceContract;
import com.meltetec.shoplnk.mvp.model.entity.DeviceModel;
import com.meltetec.shoplnk.mvp.presenter.DevicePresenter;
import com.meltetec.shoplnk.mvp.ui.adapter.DeviceQuickAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class DeviceFragment extends BaseLazyLoadFragment<DevicePresenter> implements DeviceContract.View {

    @BindView(R.id.tv_total_category)
    TextView mTvTotalCategory;
    @BindView(R.id.tv_total_visit)
    TextView mTvTotalVisit;
    @BindView(R.id.date_sort)
    TextView mTvDateSort;
    @BindView(R.id.rv_devices)
    RecyclerView mRecyclerView;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;

    private DeviceQuickAdapter mAdapter;
    private QMUIPopup mFilterPopup;

    /**
     * The period in days sent with each request. It starts at 7, which matches the entry that the
     * popup shows checked at index 1.
     */
    private int mDays = 7;
    private String mLinkId;
    /**
     * The part argument, passed to the presenter unchanged. It is 0 when the arguments lack it.
     */
    private int mPart;

    public DeviceFragment() {
        // Required empty public constructor
    }

    public static DeviceFragment newInstance(final Bundle args) {
        DeviceFragment fragment = new DeviceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerDeviceComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_device, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initDatas();
        initRecyclerView();
        initStatusView();
    }

    private void initDatas() {
        Bundle bundle = getArguments();
        if(bundle != null) {
            // Without arguments both fields keep their defaults, so requests go out with a null
            // link id and part 0.
            mLinkId = bundle.getString("link_id");
            mPart = bundle.getInt("part");
        }
    }

    private void initRecyclerView() {
        ArmsUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(mContext));
        mAdapter = new DeviceQuickAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // Only the first row gets a top gap, and every row gets 15dp below it. Rows
                // therefore sit 15dp apart, with 15dp at both ends of the list.
                if(position == 0) {
                    outRect.top = SizeUtils.dp2px(15f);
                }
                outRect.bottom = SizeUtils.dp2px(15f);
            }
        });
    }

    private void initStatusView() {
        mStatusView.showLoading();
        mStatusView.setOnRetryClickListener(v -> {
            mStatusView.showLoading();
            lazyLoadData();
        });
    }

    @Override
    protected void lazyLoadData() {
        // Sends the current link id, part and period. It runs again on retry and after each period
        // choice.
        mPresenter.getDeviceStatistics(mLinkId, mPart, mDays);
    }

    @OnClick(R.id.date_sort)
    public void onViewClicked(View view) {
        // The popup and its list are built on the first click and then reused, so the checked
        // entry still shows the last choice when the popup opens again.
        if(mFilterPopup == null) {
            QMUIWrapContentListView listView = new QMUIWrapContentListView(mContext);
            listView.setAdapter(new ArrayAdapter(getContext(), android.R.layout.simple_list_item_checked,
                    Arrays.asList(getString(R.string._24_hours), getString(R.string.last_7_days), getString(R.string.last_30_days))));
            listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            listView.setVerticalScrollBarEnabled(false);
            listView.setItemChecked(1, true);
            listView.setOnItemClickListener((parent, itemView, position, id) -> {
                mFilterPopup.dismiss();
                // The list index sets the days: 0 gives 1, 1 gives 7 and 2 gives 30, and the label
                // changes to match. The reload runs on any click, even on the period already
                // chosen.
                switch (position) {
                    case 0:
                        mDays = 1;
                        mTvDateSort.setText(R.string._24_hours);
                        break;
                    case 1:
                        mDays = 7;
                        mTvDateSort.setText(R.string.last_7_days);
                        break;
                    case 2:
                        mDays = 30;
                        mTvDateSort.setText(R.string.last_30_days);
                        break;
                }
                lazyLoadData();
            });
            mFilterPopup = QMUIPopups.popup(mContext, SizeUtils.dp2px(150f))
                    .view(listView);
        }
        mFilterPopup.show(view);
    }

    @Override
    public void onLoadSuccess(Map<String, Integer> deviceMap) {
        mStatusView.showContent();
        // A null map shows the content view but leaves the header texts and rows as they were.
        if(deviceMap != null) {
            Set<String> keys = deviceMap.keySet();
            // The header count is the number of distinct keys. Keys a and b give the devices label
            // followed by "(2)".
            mTvTotalCategory.setText(String.format(Locale.getDefault(),"%s(%d)", getString(R.string.devices), keys.size()));
            List<DeviceModel> deviceModels = new ArrayList<>();
            int total = 0;
            for (String key: keys) {
                // Each value is added to the running total and also becomes one row. A map {a=3,
                // b=5} gives two rows and a total of 8.
                total += deviceMap.get(key);
                deviceModels.add(new DeviceModel(key, deviceMap.get(key)));
            }
            // The adapter receives the total before the rows are replaced, and the same sum is
            // shown as the overall visit count.
            mAdapter.setTotal(total);
            mTvTotalVisit.setText(String.valueOf(total));
            mAdapter.replaceData(deviceModels);
        }
    }

    @Override
    public void onLoadFailed(String error) {
        // The error view replaces whatever was shown, even rows from an earlier load.
        mStatusView.showError();
        showMessage(error);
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
