/*
 * Shows an analytics overview for one link: three line charts (users, visits, clicks) that each
 * compare a current period with the period of equal length before it, plus all-time totals and a
 * click-through ratio. initData reads the arguments, builds the comparison labels and asks the
 * presenter for the full statistics set. The presenter answers through onOverviewChartGetSuccess
 * (always 7-day charts), onOverviewTotalGetSuccess or onOverviewStatisticsGetFailed. Tapping a
 * comparison label opens a period picker. A "sort_overview" event then refetches one chart for 1,
 * 7 or 30 days, and that chart's day field decides how its success callback lays out the x axis.
 */
package com.meltetec.shoplnk.mvp.ui.fragment;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.classic.common.MultipleStatusView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.DateUtils;
import com.meltetec.shoplnk.app.utils.TextUtils;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerOverviewComponent;
import com.meltetec.shoplnk.mvp.contract.OverviewContract;
import com.meltetec.shoplnk.mvp.model.entity.AnlLineData;
import com.meltetec.shoplnk.mvp.model.entity.AnlOverviewResp;
import com.meltetec.shoplnk.mvp.model.entity.TotalModel;
import com.meltetec.shoplnk.mvp.presenter.OverviewPresenter;
import com.meltetec.shoplnk.mvp.ui.dialog.LoadingDialog;
import com.meltetec.shoplnk.mvp.ui.dialog.PeriodBottomPpw;
import com.meltetec.shoplnk.mvp.ui.widget.LineChartMarkView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.simple.eventbus.Subscriber;

public class OverviewFragment extends BaseFragment<OverviewPresenter> implements OverviewContract.View {

    @BindView(R.id.userLineChart)
    LineChart mUserLineChart;
    @BindView(R.id.tv_user_compare)
    TextView mTvUserCompare;
    @BindView(R.id.visitLineChart)
    LineChart mVisitLineChart;
    @BindView(R.id.tv_visit_compare)
    TextView mTvVisitCompare;
    @BindView(R.id.clickLineChart)
    LineChart mClickLineChart;
    @BindView(R.id.tv_click_compare)
    TextView mTvClickCompare;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    @BindView(R.id.tv_current_total_user)
    TextView mTvCurrentTotalUser;
    @BindView(R.id.tv_user_diff)
    TextView mTvUserDiff;
    @BindView(R.id.tv_current_total_visit)
    TextView mTvCurrentTotalVisit;
    @BindView(R.id.tv_visit_diff)
    TextView mTvVisitDiff;
    @BindView(R.id.tv_current_total_click)
    TextView mTvCurrentTotalClick;
    @BindView(R.id.tv_click_diff)
    TextView mTvClickDiff;
    @BindView(R.id.tv_total_user)
    TextView mTvTotalUser;
    @BindView(R.id.tv_total_visit)
    TextView mTvTotalVisit;
    @BindView(R.id.tv_total_click)
    TextView mTvTotalClick;
    @BindView(R.id.tv_ctr)
    TextView mTvCtr;

    /**
     * Read from the fragment arguments and passed unchanged to every presenter request, including
     * retries and period changes.
     */
    private String mLinkId;
    private int mPart;
    private LoadingDialog mLoadingDialog;
    /**
     * Built once in initViews, so their dates are fixed at that moment. Each shows the current
     * period in dark text followed by " vs. " and the preceding period in grey. The sort event
     * swaps them into the compare labels.
     */
    private SpannableStringBuilder mSsb1, mSsb7, mSsb30;

    /**
     * Selected window per chart, limited to 1, 7 or 30. The default of 7 matches the 7-day charts
     * that onOverviewChartGetSuccess draws first. The value is read by the matching success
     * callback to pick the axis, and it is handed to the picker as the current choice.
     */
    private int mUserDays = 7;
    private int mVisitDays = 7;
    private int mClickDays = 7;
    /**
     * One drawable per label, so animating the level of one arrow leaves the other two unchanged.
     */
    private Drawable mUserArrowDrawable, mVisitArrowDrawable, mClickArrowDrawable;

    /**
     * The bundle is expected to carry a "link_id" string and a "part" int, which initDatas reads.
     */
    public static OverviewFragment newInstance(Bundle bundle) {
        OverviewFragment fragment = new OverviewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Injects mPresenter, which initData, the retry listener and onSortOverviewEvent all call.
        DaggerOverviewComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_overview, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Arguments must be read before the request below, because it sends mLinkId and mPart. The
        // status view stays in the loading state until a presenter callback switches it to content
        // or error.
        initDatas();
        initViews();
        initStatusView();

        mPresenter.getOverviewStatistics(mLinkId, mPart);
    }

    private void initDatas() {
        Bundle arguments = getArguments();
        // Without arguments, mLinkId stays null and mPart stays 0, and both are still sent to the
        // presenter.
        if (arguments != null) {
            mLinkId = arguments.getString("link_id");
            mPart = arguments.getInt("part");
        }
    }

    private void initViews() {
        // The 1-day label compares the dates from getPastDateWithWeek(0) and (1). The 7-day label
        // compares days 6 ago through today against 13 through 7 days ago. The 30-day label
        // compares 29 through 0 against 59 through 30, so each pair covers two adjacent spans of
        // equal length.
        mSsb1 = TextUtils.getBuilder(String.format("%s", DateUtils.getPastDateWithWeek(0)))
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.c_333333))
                .append(String.format(" vs. %s", DateUtils.getPastDateWithWeek(1)))
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.c_999999))
                .create();
        mSsb7 = TextUtils.getBuilder(String.format("%s-%s", DateUtils.getPastDate(6), DateUtils.getPastDate(0)))
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.c_333333))
                .append(String.format(" vs. %s-%s", DateUtils.getPastDate(13), DateUtils.getPastDate(7)))
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.c_999999))
                .create();
        mSsb30 = TextUtils.getBuilder(String.format("%s-%s", DateUtils.getPastDate(29), DateUtils.getPastDate(0)))
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.c_333333))
                .append(String.format(" vs. %s-%s", DateUtils.getPastDate(59), DateUtils.getPastDate(30)))
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.c_999999))
                .create();

        // Every arrow starts at its default level, and animateArrow moves it later. Every label
        // starts with mSsb7 to match the default of 7 days.
        mUserArrowDrawable = ContextCompat.getDrawable(mContext, R.drawable.insight_arrow_down);
        mTvUserCompare.setCompoundDrawablesWithIntrinsicBounds(null, null, mUserArrowDrawable, null);
        mTvUserCompare.setText(mSsb7);

        mVisitArrowDrawable = ContextCompat.getDrawable(mContext, R.drawable.insight_arrow_down);
        mTvVisitCompare.setCompoundDrawablesWithIntrinsicBounds(null, null, mVisitArrowDrawable, null);
        mTvVisitCompare.setText(mSsb7);

        mClickArrowDrawable = ContextCompat.getDrawable(mContext, R.drawable.insight_arrow_down);
        mTvClickCompare.setCompoundDrawablesWithIntrinsicBounds(null, null, mClickArrowDrawable, null);
        mTvClickCompare.setText(mSsb7);
    }

    private void initStatusView() {
        mStatusView.showLoading();
        // Retry resends the full statistics request, just as initData does, and shows loading
        // again until the next callback.
        mStatusView.setOnRetryClickListener(v -> {
            mStatusView.showLoading();
            mPresenter.getOverviewStatistics(mLinkId, mPart);
        });
    }

    @Override
    public void showLoading() {
        // The dialog is created once and reused. It is shown only while the fragment is attached
        // and the host activity is not finishing, and the cast assumes mContext is an
        // AppCompatActivity.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(mContext);
        }
        if (!isDetached() && !((AppCompatActivity) mContext).isFinishing()) {
            mLoadingDialog.showDialog();
        }
    }

    @Override
    public void hideLoading() {
        // Does nothing if showLoading never created the dialog.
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
    public void setData(Object data) {

    }

    /**
     * Each label opens PeriodBottomPpw with its chart's type (1 users, 2 visits, 3 clicks), the
     * same numbers onSortOverviewEvent switches on, and with that chart's current days. The
     * anonymous subclass overrides onDismiss so the arrow turns back when the picker closes.
     */
    @OnClick({R.id.tv_user_compare, R.id.tv_visit_compare, R.id.tv_click_compare})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_user_compare:
                animateArrow(true, mUserArrowDrawable);// up
                new XPopup.Builder(mContext).asCustom(new PeriodBottomPpw(mContext, 1, mUserDays) {
                    @Override
                    protected void onDismiss() {
                        animateArrow(false, mUserArrowDrawable);// down
                    }
                }).show();
                break;

            case R.id.tv_visit_compare:
                animateArrow(true, mVisitArrowDrawable);// up
                new XPopup.Builder(mContext).asCustom(new PeriodBottomPpw(mContext, 2, mVisitDays) {
                    @Override
                    protected void onDismiss() {
                        animateArrow(false, mVisitArrowDrawable);// down
                    }
                }).show();
                break;

            case R.id.tv_click_compare:
                animateArrow(true, mClickArrowDrawable);// up
                new XPopup.Builder(mContext).asCustom(new PeriodBottomPpw(mContext, 3, mClickDays) {
                    @Override
                    protected void onDismiss() {
                        animateArrow(false, mClickArrowDrawable);// down
                    }
                }).show();
                break;
        }


    }

    /**
     * Animates the drawable's level across its full 0 to 10000 range: upward runs 0 to 10000,
     * downward runs 10000 to 0. The drawable resource decides how a level maps to the arrow's
     * look. The linear-out-slow-in curve starts fast and eases into the end.
     */
    private void animateArrow(boolean upwards, Drawable drawable) {
        final ObjectAnimator animator =
                ObjectAnimator.ofInt(drawable, "level", upwards ? 0 : 10000, upwards ? 10000 : 0);
        animator.setInterpolator(new LinearOutSlowInInterpolator());
        animator.start();
    }

    @Override
    public void onUserOverviewGetSuccess(AnlLineData data) {
        // diff is current minus comparison total. For example, total 120 and total1 100 give diff
        // 20, shown in green as "+20(+…)", with the percentage text from Utils.calPercentage(20,
        // 100). A diff of -5 is shown in red as "-5(…)", because %d already prints the sign. Zero
        // counts as growth and shows "+0".
        if (data != null) {
            mTvCurrentTotalUser.setText(String.valueOf(data.total));
            int diff = data.total - data.total1;
            if (diff >= 0) {
                mTvUserDiff.setTextColor(Color.parseColor("#11D716"));
                mTvUserDiff.setText(String.format(Locale.getDefault(), "+%d(+%s)", diff, Utils.calPercentage(diff, data.total1)));
            } else {
                mTvUserDiff.setTextColor(Color.parseColor("#EC0D17"));
                mTvUserDiff.setText(String.format(Locale.getDefault(), "%d(%s)", diff, Utils.calPercentage(diff, data.total1)));
            }

            // mUserDays picks the x axis. A value of 1 uses the past 24 hours with HH:mm labels
            // and a marker that includes the date. A value of 7 or 30 uses that many past days.
            // Any other value leaves the chart unchanged.
            switch (mUserDays) {
                case 1:
                    showLineChart(mUserLineChart, DateUtils.getPast24Hours(), data.data, data.data1, "HH:mm", "MM/dd HH:mm");
                    break;
                case 7:
                    showLineChart(mUserLineChart, DateUtils.getPastNDays(7), data.data, data.data1, "MM.dd", "yyyy/MM/dd");
                    break;
                case 30:
                    showLineChart(mUserLineChart, DateUtils.getPastNDays(30), data.data, data.data1, "MM.dd", "yyyy/MM/dd");
                    break;
            }

        }
    }

    @Override
    public void onClickOverviewGetSuccess(AnlLineData data) {
        // Same rules as onUserOverviewGetSuccess, applied to the click chart and driven by
        // mClickDays.
        if (data != null) {
            mTvCurrentTotalClick.setText(String.valueOf(data.total));
            int diff = data.total - data.total1;
            if (diff >= 0) {
                mTvClickDiff.setTextColor(Color.parseColor("#11D716"));
                mTvClickDiff.setText(String.format(Locale.getDefault(), "+%d(+%s)", diff, Utils.calPercentage(diff, data.total1)));
            } else {
                mTvClickDiff.setTextColor(Color.parseColor("#EC0D17"));
                mTvClickDiff.setText(String.format(Locale.getDefault(), "%d(%s)", diff, Utils.calPercentage(diff, data.total1)));
            }

            switch (mClickDays) {
                case 1:
                    showLineChart(mClickLineChart, DateUtils.getPast24Hours(), data.data, data.data1, "HH:mm", "MM/dd HH:mm");
                    break;
                case 7:
                    showLineChart(mClickLineChart, DateUtils.getPastNDays(7), data.data, data.data1, "MM.dd", "yyyy/MM/dd");
                    break;
                case 30:
                    showLineChart(mClickLineChart, DateUtils.getPastNDays(30), data.data, data.data1, "MM.dd", "yyyy/MM/dd");
                    break;
            }

        }
    }

    @Override
    public void onVisitOverviewGetSuccess(AnlLineData data) {
        // Same rules as onUserOverviewGetSuccess, applied to the visit chart and driven by
        // mVisitDays.
        if (data != null) {
            mTvCurrentTotalVisit.setText(String.valueOf(data.total));
            int diff = data.total - data.total1;
            if (diff >= 0) {
                mTvVisitDiff.setTextColor(Color.parseColor("#11D716"));
                mTvVisitDiff.setText(String.format(Locale.getDefault(), "+%d(+%s)", diff, Utils.calPercentage(diff, data.total1)));
            } else {
                mTvVisitDiff.setTextColor(Color.parseColor("#EC0D17"));
                mTvVisitDiff.setText(String.format(Locale.getDefault(), "%d(%s)", diff, Utils.calPercentage(diff, data.total1)));
            }

            switch (mVisitDays) {
                case 1:
                    showLineChart(mVisitLineChart, DateUtils.getPast24Hours(), data.data, data.data1, "HH:mm", "MM/dd HH:mm");
                    break;
                case 7:
                    showLineChart(mVisitLineChart, DateUtils.getPastNDays(7), data.data, data.data1, "MM.dd", "yyyy/MM/dd");
                    break;
                case 30:
                    showLineChart(mVisitLineChart, DateUtils.getPastNDays(30), data.data, data.data1, "MM.dd", "yyyy/MM/dd");
                    break;
            }

        }
    }

    @Override
    public void onOverviewChartGetSuccess(AnlOverviewResp resp) {
        // Switches to content even when resp is null. Each of the three sections is then filled
        // independently, so a null section leaves its views as they were.
        mStatusView.showContent();
        if (resp != null) {
            AnlLineData users = resp.users;
            if (users != null) {
                mTvCurrentTotalUser.setText(String.valueOf(users.total));
                int diff = users.total - users.total1;
                if (diff >= 0) {
                    mTvUserDiff.setTextColor(Color.parseColor("#11D716"));
                    mTvUserDiff.setText(String.format(Locale.getDefault(), "+%d(+%s)", diff, Utils.calPercentage(diff, users.total1)));
                } else {
                    mTvUserDiff.setTextColor(Color.parseColor("#EC0D17"));
                    mTvUserDiff.setText(String.format(Locale.getDefault(), "%d(%s)", diff, Utils.calPercentage(diff, users.total1)));
                }

                // The initial response is always drawn on a 7-day axis, which matches the default
                // day fields and mSsb7.
                showLineChart(mUserLineChart, DateUtils.getPastNDays(7), users.data, users.data1, "MM.dd", "yyyy/MM/dd");
            }

            AnlLineData visits = resp.visits;
            if (visits != null) {
                mTvCurrentTotalVisit.setText(String.valueOf(visits.total));
                int diff = visits.total - visits.total1;
                if (diff >= 0) {
                    mTvVisitDiff.setTextColor(Color.parseColor("#11D716"));
                    mTvVisitDiff.setText(String.format(Locale.getDefault(), "+%d(+%s)", diff, Utils.calPercentage(diff, visits.total1)));
                } else {
                    mTvVisitDiff.setTextColor(Color.parseColor("#EC0D17"));
                    mTvVisitDiff.setText(String.format(Locale.getDefault(), "%d(%s)", diff, Utils.calPercentage(diff, visits.total1)));
                }

                showLineChart(mVisitLineChart, DateUtils.getPastNDays(7), visits.data, visits.data1, "MM.dd", "yyyy/MM/dd");
            }

            AnlLineData clicks = resp.clicks;
            if (clicks != null) {
                mTvCurrentTotalClick.setText(String.valueOf(clicks.total));
                int diff = clicks.total - clicks.total1;
                if (diff >= 0) {
                    mTvClickDiff.setTextColor(Color.parseColor("#11D716"));
                    mTvClickDiff.setText(String.format(Locale.getDefault(), "+%d(+%s)", diff, Utils.calPercentage(diff, clicks.total1)));
                } else {
                    mTvClickDiff.setTextColor(Color.parseColor("#EC0D17"));
                    mTvClickDiff.setText(String.format(Locale.getDefault(), "%d(%s)", diff, Utils.calPercentage(diff, clicks.total1)));
                }

                showLineChart(mClickLineChart, DateUtils.getPastNDays(7), clicks.data, clicks.data1, "MM.dd", "yyyy/MM/dd");
            }
        }
    }

    @Override
    public void onOverviewTotalGetSuccess(TotalModel model) {
        if (model != null) {
            mTvTotalUser.setText(String.valueOf(model.user));
            mTvTotalVisit.setText(String.valueOf(model.visit));
            mTvTotalClick.setText(String.valueOf(model.click));

            // The click-through text is clicks taken as a percentage of visits, formatted by
            // Utils.calPercentage.
            mTvCtr.setText(Utils.calPercentage(model.click, model.visit));
        }
    }

    @Override
    public void onOverviewStatisticsGetFailed(String message) {
        // Shows the error view, whose retry listener from initStatusView resends the request, and
        // reports the message in a snackbar.
        mStatusView.showError();
        showMessage(message);
    }

    private void showLineChart(LineChart lineChart, List<Date> xAxisData, List<Integer> data1, List<Integer> data2,
                               String xAxisFormat, String markFormat) {
        // Reconfigures the chart on every draw, so the axis formatter and marker always refer to
        // this call's date list.
        initChart(lineChart, xAxisData, xAxisFormat, markFormat);

        // The number of dates sets the number of points. Values missing from a series are padded
        // with 0, and extra values are ignored. For example, 7 dates and 5 values give points
        // x=0..4 from the data and x=5, 6 at 0.
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < xAxisData.size(); i++) {
            if (i >= data1.size()) {
                entries.add(new Entry(i, 0));
            } else {
                entries.add(new Entry(i, data1.get(i)));
            }
        }

        LineDataSet lineDataSet = new LineDataSet(entries, getString(R.string.current_period));
        initLineDataSet(lineDataSet, ContextCompat.getColor(mContext, R.color.c_2765f6));

        // The comparison series is padded the same way, so its point i lines up with current point
        // i.
        List<Entry> entries2 = new ArrayList<>();
        for (int i = 0; i < xAxisData.size(); i++) {
            if (i >= data2.size()) {
                entries2.add(new Entry(i, 0));
            } else {
                entries2.add(new Entry(i, data2.get(i)));
            }
        }

        LineDataSet lineDataSet2 = new LineDataSet(entries2, getString(R.string.comparison_period));
        initLineDataSet(lineDataSet2, Color.parseColor("#9DC8F8"));

        // The current series is drawn in blue and the comparison series in light blue. The legend
        // takes their names from the two string resources.
        LineData lineData = new LineData(lineDataSet, lineDataSet2);
        lineChart.setData(lineData);
        lineChart.invalidate();
    }

    private void initChart(LineChart lineChart, List<Date> xAxisData, String xAxisFormat, String markFormat) {
        lineChart.setDrawGridBackground(false);
        lineChart.setDrawBorders(false);
        lineChart.setDragEnabled(false);
        lineChart.setTouchEnabled(true);
        // Each axis animates over 1000 ms.
        lineChart.animateY(1000);
        lineChart.animateX(1000);

        // no description text
        Description description = new Description();
        description.setEnabled(false);
        lineChart.setDescription(description);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(0);
        xAxis.setGranularity(1f);
        // The formatter and marker capture xAxisData and the format strings. They truncate the x
        // value to an int and use it as an index into the dates. Granularity 1 keeps axis labels
        // on whole indices.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                Date date = xAxisData.get((int) Float.valueOf(value).floatValue());
                return TimeUtils.date2String(date, new SimpleDateFormat(xAxisFormat, Locale.getDefault()));
            }
        });

        // The left axis starts at 0 with dashed grid lines of 10 on and 10 off. The right axis is
        // hidden.
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularity(1f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        YAxis rightY = lineChart.getAxisRight();
        rightY.setEnabled(false);

        leftAxis.setAxisMinimum(0f);

        // The legend sits above the chart at the right, outside the plot area.
        Legend legend = lineChart.getLegend();
        legend.setEnabled(true);
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setTextSize(12f);
        legend.setFormSize(6f);
        legend.setTextColor(ContextCompat.getColor(mContext, R.color.c_777777));
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);

        // The marker uses markFormat, which is more detailed than the axis format. For example, it
        // shows "MM/dd HH:mm" for the 24-hour view where the axis shows only "HH:mm".
        LineChartMarkView markView = new LineChartMarkView(mContext, (value, axis) -> {
            Date date = xAxisData.get((int) value);
            return TimeUtils.date2String(date, new SimpleDateFormat(markFormat, Locale.getDefault()));
        });

        markView.setChartView(lineChart); // For bounds control
        lineChart.setMarker(markView); // Set the marker to the chart
    }


    private void initLineDataSet(LineDataSet lineDataSet, int color) {
        // Both series share this styling: no value labels, 2-width lines with point circles and
        // cubic smoothing. The highlight shows only a vertical line, in the same blue for both
        // series.
        lineDataSet.setDrawValues(false);//is show value
        lineDataSet.setColor(color);
        lineDataSet.setDrawCircles(true);
        lineDataSet.setLineWidth(2f);

        lineDataSet.setHighLightColor(ContextCompat.getColor(mContext, R.color.c_2765f6));
        lineDataSet.setDrawHorizontalHighlightIndicator(false);

        lineDataSet.setValueTextSize(10f);
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
    }

    /**
     * "type" selects the chart (1 users, 2 visits, 3 clicks), and "days" is the new window.
     * Missing keys read as 0, so nothing matches and nothing happens. The success callback reads
     * the stored day field to choose its axis, so that field must hold the new value by the time
     * the result arrives. A days value other than 1, 7 or 30 is still stored and requested, but
     * the label stays the same and the callback draws nothing.
     */
    @Subscriber(tag = "sort_overview")
    public void onSortOverviewEvent(Bundle bundle) {
        int part = bundle.getInt("type");
        int days = bundle.getInt("days");
        switch (part) {
            case 1:
                mPresenter.getUserOverview(mLinkId, mPart, days);
                mUserDays = days;
                switch (days) {
                    case 1:
                        mTvUserCompare.setText(mSsb1);
                        break;
                    case 7:
                        mTvUserCompare.setText(mSsb7);
                        break;
                    case 30:
                        mTvUserCompare.setText(mSsb30);
                        break;
                }
                break;
            case 2:
                mPresenter.getVisitOverview(mLinkId, mPart, days);
                mVisitDays = days;
                switch (days) {
                    case 1:
                        mTvVisitCompare.setText(mSsb1);
                        break;
                    case 7:
                        mTvVisitCompare.setText(mSsb7);
                        break;
                    case 30:
                        mTvVisitCompare.setText(mSsb30);
                        break;
                }
                break;
            case 3:
                mPresenter.getClickOverview(mLinkId, mPart, days);
                mClickDays = days;
                switch (days) {
                    case 1:
                        mTvClickCompare.setText(mSsb1);
                        break;
                    case 7:
                        mTvClickCompare.setText(mSsb7);
                        break;
                    case 30:
                        mTvClickCompare.setText(mSsb30);
                        break;
                }
                break;
        }
    }


}
