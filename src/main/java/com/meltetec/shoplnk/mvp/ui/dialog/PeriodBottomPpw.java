/*
 * A bottom sheet that offers three comparison periods of 1, 7 and 30 days. Each has a two-line
 * label: the current range in dark text, then "VS" and the previous range in grey. onCreate starts
 * building the labels on an IO thread and then builds the list synchronously. The task's onSuccess
 * later marks the option whose day count equals mDays and loads it into the adapter made by
 * initRecyclerView. Tapping an option other than the current one posts a Bundle with type and days
 * under "sort_overview" and closes the sheet. The footer's cancel text just closes it.
 */
package com.meltetec.shoplnk.mvp.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.DateUtils;
import com.meltetec.shoplnk.app.utils.TextUtils;
import com.meltetec.shoplnk.mvp.model.entity.PeriodModel;
import com.meltetec.shoplnk.mvp.ui.adapter.PeriodQuickAdapter;
import com.meltetec.shoplnk.mvp.ui.widget.CommonDecoration;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class PeriodBottomPpw extends BottomPopupView {

    private Context mContext;
    private int mType;
    private int mLastSelectPos;
    private PeriodQuickAdapter mAdapter;
    private List<PeriodModel> mPeriods;
    private int mDays;

    public PeriodBottomPpw(@NonNull Context context, int type, int days) {
        super(context);
        mContext = context;
        mType = type;
        mDays = days;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initDatas();
        initRecyclerView();
    }

    private void initDatas() {
        ThreadUtils.executeByIo(new ThreadUtils.Task<List<PeriodModel>>() {
            @Override
            public List<PeriodModel> doInBackground() {
                // The first label passes date offsets 0 and 1 to DateUtils. The dark colour covers
                // the first line and the grey covers the appended second part.
                SpannableStringBuilder todayCompare = TextUtils
                        .getBuilder(String.format("%s(%s)\nVS ", mContext.getString(R.string.today), DateUtils.getPastDateWithWeek(0))).setForegroundColor(ContextCompat.getColor(mContext, R.color.c_141414))
                        .append(String.format("%s(%s)", mContext.getString(R.string.yesterday), DateUtils.getPastDateWithWeek(1))).setForegroundColor(ContextCompat.getColor(mContext, R.color.c_777777))
                        .create();

                // The current window runs from offset 6 to offset 0 and the previous one from 13
                // to 7. Each covers seven offsets and the two do not overlap.
                SpannableStringBuilder lastDaysCompare = TextUtils
                        .getBuilder(String.format("%s(%s-%s)\nVS ", mContext.getString(R.string.last_7_days), DateUtils.getPastDate(6), DateUtils.getPastDate(0))).setForegroundColor(ContextCompat.getColor(mContext, R.color.c_141414))
                        .append(String.format("%s(%s-%s)", mContext.getString(R.string.previous_period), DateUtils.getPastDate(13), DateUtils.getPastDate(7))).setForegroundColor(ContextCompat.getColor(mContext, R.color.c_777777))
                        .create();

                // Same pattern for 30 days: offsets 29 to 0 against 59 to 30, thirty offsets each.
                SpannableStringBuilder last30DaysCompare = TextUtils
                        .getBuilder(String.format("%s(%s-%s)\nVS ", mContext.getString(R.string.last_30_days), DateUtils.getPastDate(29), DateUtils.getPastDate(0))).setForegroundColor(ContextCompat.getColor(mContext, R.color.c_141414))
                        .append(String.format("%s(%s-%s)", mContext.getString(R.string.previous_period), DateUtils.getPastDate(59), DateUtils.getPastDate(30))).setForegroundColor(ContextCompat.getColor(mContext, R.color.c_777777))
                        .create();

                List<PeriodModel> periods = new ArrayList<>();
                // The ints are the day counts that onSuccess matches against mDays and that the
                // click handler posts as "days".
                periods.add(new PeriodModel(todayCompare, 1));
                periods.add(new PeriodModel(lastDaysCompare, 7));
                periods.add(new PeriodModel(last30DaysCompare, 30));

                return periods;
            }

            @Override
            public void onSuccess(List<PeriodModel> result) {
                // If no option matches mDays, none is flagged and mLastSelectPos keeps its earlier
                // value, which is 0 by default.
                for (PeriodModel periodModel : result) {
                    if (periodModel.days == mDays) {
                        periodModel.selected = true;
                        mLastSelectPos = result.indexOf(periodModel);
                    } else {
                        periodModel.selected = false;
                    }
                }
                mPeriods = result;
                // replaceData swaps the freshly built list into the adapter that initRecyclerView
                // created during the same onCreate.
                mAdapter.replaceData(result);
            }

            // Cancellation and failure are ignored, so the adapter keeps its initial contents with
            // only the header and footer around them.
            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable t) {

            }
        });
    }

    private void initRecyclerView() {
        RecyclerView recyclerView = findViewById(R.id.rv_periods);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // mPeriods is still unset here, because the background task has not delivered its result
        // yet.
        mAdapter = new PeriodQuickAdapter(mPeriods);
        mAdapter.addHeaderView(createHeaderView());
        mAdapter.addFooterView(createFooterView());
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the option that is already selected does nothing, and the sheet stays open.
            if (position != mLastSelectPos) {

                Bundle bundle = new Bundle();
                // mType is passed through unchanged, so the receiver can tell which overview asked
                // for the period.
                bundle.putInt("type", mType);
                bundle.putInt("days", ((PeriodModel) adapter.getItem(position)).days);

                // 更新【总览】
                EventBus.getDefault().post(bundle, "sort_overview");

                dismiss();
            }
        });
        recyclerView.setAdapter(mAdapter);
        recyclerView.addItemDecoration(
                new CommonDecoration()
                        .setColor(ContextCompat.getColor(mContext, R.color.c_eeeeee))
                        .setDividerHeight(SizeUtils.dp2px(0.5f))
        );
    }

    /**
     * The title header is built in code rather than inflated: 50dp high, with a 20dp left inset.
     */
    private View createHeaderView() {
        TextView tvTitle = new TextView(mContext);
        tvTitle.setText(R.string.data_settings);
        tvTitle.setTypeface(ResourcesCompat.getFont(mContext, R.font.maven_pro_black));
        tvTitle.setTextSize(16f);
        tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.c_777777));
        tvTitle.setHeight(SizeUtils.dp2px(50f));
        tvTitle.setPadding(SizeUtils.dp2px(20f), 0, 0, 0);
        tvTitle.setGravity(Gravity.CENTER_VERTICAL);
        return tvTitle;
    }

    private View createFooterView() {
        TextView tvCancel = new TextView(mContext);
        tvCancel.setText(R.string.cancel);
        tvCancel.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
        tvCancel.setTextSize(16f);
        tvCancel.setTypeface(ResourcesCompat.getFont(mContext, R.font.maven_pro_medium));
        // FrameLayout params make the cancel row fill the width at a fixed 48dp height.
        tvCancel.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(48f)));
        tvCancel.setGravity(Gravity.CENTER);
        tvCancel.setOnClickListener(v -> dismiss());
        return tvCancel;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_period_compare;
    }
}
