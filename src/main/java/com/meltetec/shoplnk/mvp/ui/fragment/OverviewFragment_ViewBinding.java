/*
 * Binds the overview screen's views to OverviewFragment's fields and sends clicks on the three
 * compare labels to its onViewClicked. The constructor looks up each view by id in the inflated
 * source and writes it into the fragment, failing at once if one is missing or of the wrong type.
 * The three clickable views are also kept here so unbind can detach their listeners later. unbind
 * may run only once after construction: it nulls every bound field, clears the listeners and drops
 * the fragment reference, and a second call throws.
 */
package com.meltetec.shoplnk.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.github.mikephil.charting.charts.LineChart;
import com.meltetec.shoplnk.R;

public class OverviewFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, and that null is then the marker that the
   * bindings are already gone.
   */
  private OverviewFragment target;

  /**
   * Views that carry a click listener are kept so unbind can remove it; the listener captures
   * target, so leaving it in place would keep the fragment reachable from the view.
   */
  private View userCompareView;

  private View visitCompareView;

  private View clickCompareView;

  public OverviewFragment_ViewBinding(final OverviewFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener: it is looked up once, cast into
    // the field, saved in a member and given a listener.
    View view;
    target.mTvTotalUser = Utils.findRequiredViewAsType(source, R.id.tv_total_user, "field 'mTvTotalUser'", TextView.class);
    target.mTvTotalVisit = Utils.findRequiredViewAsType(source, R.id.tv_total_visit, "field 'mTvTotalVisit'", TextView.class);
    target.mTvTotalClick = Utils.findRequiredViewAsType(source, R.id.tv_total_click, "field 'mTvTotalClick'", TextView.class);
    target.mTvCtr = Utils.findRequiredViewAsType(source, R.id.tv_ctr, "field 'mTvCtr'", TextView.class);
    // The description string is the text Butter Knife puts in its error if this id is not found in
    // source.
    view = Utils.findRequiredView(source, R.id.tv_user_compare, "field 'mTvUserCompare' and method 'onViewClicked'");
    target.mTvUserCompare = Utils.castView(view, R.id.tv_user_compare, "field 'mTvUserCompare'", TextView.class);
    userCompareView = view;
    // The debouncing listener ignores a quick repeat click; all three compare labels go to the
    // same onViewClicked, which tells them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvCurrentTotalUser = Utils.findRequiredViewAsType(source, R.id.tv_current_total_user, "field 'mTvCurrentTotalUser'", TextView.class);
    target.mTvUserDiff = Utils.findRequiredViewAsType(source, R.id.tv_user_diff, "field 'mTvUserDiff'", TextView.class);
    target.mUserLineChart = Utils.findRequiredViewAsType(source, R.id.userLineChart, "field 'mUserLineChart'", LineChart.class);
    view = Utils.findRequiredView(source, R.id.tv_visit_compare, "field 'mTvVisitCompare' and method 'onViewClicked'");
    target.mTvVisitCompare = Utils.castView(view, R.id.tv_visit_compare, "field 'mTvVisitCompare'", TextView.class);
    visitCompareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvCurrentTotalVisit = Utils.findRequiredViewAsType(source, R.id.tv_current_total_visit, "field 'mTvCurrentTotalVisit'", TextView.class);
    target.mTvVisitDiff = Utils.findRequiredViewAsType(source, R.id.tv_visit_diff, "field 'mTvVisitDiff'", TextView.class);
    target.mVisitLineChart = Utils.findRequiredViewAsType(source, R.id.visitLineChart, "field 'mVisitLineChart'", LineChart.class);
    view = Utils.findRequiredView(source, R.id.tv_click_compare, "field 'mTvClickCompare' and method 'onViewClicked'");
    target.mTvClickCompare = Utils.castView(view, R.id.tv_click_compare, "field 'mTvClickCompare'", TextView.class);
    clickCompareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvCurrentTotalClick = Utils.findRequiredViewAsType(source, R.id.tv_current_total_click, "field 'mTvCurrentTotalClick'", TextView.class);
    target.mTvClickDiff = Utils.findRequiredViewAsType(source, R.id.tv_click_diff, "field 'mTvClickDiff'", TextView.class);
    target.mClickLineChart = Utils.findRequiredViewAsType(source, R.id.clickLineChart, "field 'mClickLineChart'", LineChart.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    // Copied into a local so the field can be cleared first while the bound fields below are still
    // reached through the local.
    OverviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTotalUser = null;
    target.mTvTotalVisit = null;
    target.mTvTotalClick = null;
    target.mTvCtr = null;
    target.mTvUserCompare = null;
    target.mTvCurrentTotalUser = null;
    target.mTvUserDiff = null;
    target.mUserLineChart = null;
    target.mTvVisitCompare = null;
    target.mTvCurrentTotalVisit = null;
    target.mTvVisitDiff = null;
    target.mVisitLineChart = null;
    target.mTvClickCompare = null;
    target.mTvCurrentTotalClick = null;
    target.mTvClickDiff = null;
    target.mClickLineChart = null;
    target.mStatusView = null;

    // Listeners are cleared before the saved views are released, so these views can no longer call
    // into the fragment.
    userCompareView.setOnClickListener(null);
    userCompareView = null;
    visitCompareView.setOnClickListener(null);
    visitCompareView = null;
    clickCompareView.setOnClickListener(null);
    clickCompareView = null;
  }
}
