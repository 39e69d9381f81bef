/*
 * Shows click statistics for the tabs of one link over a chosen window of days, requesting them
 * from the injected presenter. The link id and part come from the fragment arguments and, with the
 * day count, form every request. A popup on the date label switches the window between 1, 7 and 30
 * days and reloads. The status view shows loading, content or an error whose retry repeats the
 * request. On success the "tabs" list fills the adapter, and the sum of its counts sets the total
 * label and the adapter's total.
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
import com.meltetec.shoplnk.di.component.DaggerTabComponent;
import com.meltetec.shoplnk.mvp.contract.TabContract;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.presenter.TabPresenter;
import com.meltetec.shoplnk.mvp.ui.adapter.TabStatisticsQuickAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class TabFragment extends BaseLazyLoadFragment<TabPresenter> implements TabContract.View {
    @BindView(R.id.rv_tabs)
    RecyclerView mRecyclerView;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    @BindView(R.id.date_sort)
    TextView mTvDateSort;
    @BindView(R.id.tv_total_tab)
    TextView mTvTotalTab;
    @BindView(R.id.tv_total_click)
    TextView mTvTotalClick;

    private QMUIPopup mFilterPopup;
    private TabStatisticsQuickAdapter mAdapter;

    /**
     * Read once from the arguments in initDatas; without arguments they stay null and 0 and are
     * still sent with each request.
     */
    private String mLinkId;
    private int mPart;
    /**
     * Window length in days sent to the presenter; the popup only ever sets 1, 7 or 30, and the
     * default 7 matches the row the popup checks at first.
     */
    private int mDays = 7;

    public static TabFragment newInstance(Bundle bundle) {
        TabFragment fragment = new TabFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerTabComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tab, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Arguments are read first so the link id and part are in place before any request, and
        // the status view starts in loading until a result arrives.
        initDatas();
        initRecyclerView();
        initStatusView();
    }

    private void initDatas() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mLinkId = bundle.getString("link_id");
            mPart = bundle.getInt("part");
        }
    }

    private void initRecyclerView() {
        ArmsUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(mContext));
        mAdapter = new TabStatisticsQuickAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Only the first row gets a 10dp top gap, while every row gets a 15dp bottom gap,
                // so rows sit 15dp apart and the list starts 10dp down.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = SizeUtils.dp2px(10f);
                }
                outRect.bottom = SizeUtils.dp2px(15f);
            }
        });
    }

    private void initStatusView() {
        mStatusView.showLoading();
        // Retry shows loading again and repeats the request with the current link, part and day
        // count.
        mStatusView.setOnRetryClickListener(v -> {
            mStatusView.showLoading();
            lazyLoadData();
        });
    }

    @Override
    protected void lazyLoadData() {
        mPresenter.getTabStatistics(mLinkId, mPart, mDays);
    }

    @OnClick(R.id.date_sort)
    public void onViewClicked(View view) {
        // The popup and its list are built on the first click and reused afterwards, so the
        // checked row persists between openings.
        if (mFilterPopup == null) {
            final ListView listView = new QMUIWrapContentListView(mContext);
            listView.setAdapter(new ArrayAdapter(getContext(), android.R.layout.simple_list_item_checked,
                    Arrays.asList(getString(R.string._24_hours), getString(R.string.last_7_days), getString(R.string.last_30_days))));
            listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            listView.setVerticalScrollBarEnabled(false);
            listView.setItemChecked(1, true);
            // mFilterPopup is assigned below, before the popup is first shown, so it is set by the
            // time a row can be tapped.
            listView.setOnItemClickListener((parent, view1, position, id) -> {
                mFilterPopup.dismiss();
                // Position maps to the day count: tapping row 2 sets mDays to 30 and the label to
                // the 30-day text before reloading.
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
            mFilterPopup = QMUIPopups.popup(mContext, SizeUtils.dp2px(150))
                    .view(listView);
        }
        mFilterPopup.show(view);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void onLoadSuccess(Map<String, List<ComponentModel>> data) {
        mStatusView.showContent();
        // A null map still switches to content but leaves the labels and rows as they were.
        if (data != null) {
            // A missing "tabs" entry becomes an empty list, so the label shows the tabs text
            // followed by (0) and the total is 0.
            List<ComponentModel> tabList = data.get("tabs") == null ? new ArrayList<>() : data.get("tabs");
            mTvTotalTab.setText(String.format(Locale.getDefault(), "%s(%d)", getString(R.string.tabs), tabList.size()));
            int total = 0;
            // Sums each tab's cnt: counts 3, 5 and 2 give 10 for the click label and for the
            // adapter total.
            for (ComponentModel model : tabList) {
                total += model.cnt;
            }
            mTvTotalClick.setText(String.valueOf(total));
            mAdapter.setTotal(total);
            mAdapter.replaceData(tabList);
        }
    }

    @Override
    public void onLoadFailed(String msg) {
        // The error view replaces the content and offers the retry set in initStatusView; the
        // message also appears as a snackbar.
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
}
