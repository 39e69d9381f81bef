/*
 * Binds PersonalFragment's plan views to its fields and wires the monthly and yearly containers to
 * its onViewClicked. The constructor looks each view up by id in source and fails if one is
 * missing or of the wrong type. The two clickable containers are also kept so unbind can detach
 * their listeners. unbind may be called once; a second call throws.
 */
package com.meltetec.shoplnk.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltetec.shoplnk.R;

public class PersonalFragment_ViewBinding implements Unbinder {
  private PersonalFragment target;

  /**
   * Kept only for unbind: their listeners hold target, so unbind clears them to stop the views
   * calling into the fragment.
   */
  private View monthlyClickView;

  private View yearlyClickView;

  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_features, "field 'mRecyclerView'", RecyclerView.class);
    // Found once and used for both the field and the listener, so the container stored in
    // mClMonthly is the same one whose clicks are handled.
    view = Utils.findRequiredView(source, R.id.cl_monthly, "field 'mClMonthly' and method 'onViewClicked'");
    target.mClMonthly = Utils.castView(view, R.id.cl_monthly, "field 'mClMonthly'", ConstraintLayout.class);
    monthlyClickView = view;
    // Both containers send clicks to the same method, which branches on the view's id; the
    // debouncing listener drops a quick repeat click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_yearly, "field 'mClYearly' and method 'onViewClicked'");
    target.mClYearly = Utils.castView(view, R.id.cl_yearly, "field 'mClYearly'", ConstraintLayout.class);
    yearlyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRbMonthly = Utils.findRequiredViewAsType(source, R.id.rb_monthly, "field 'mRbMonthly'", ImageView.class);
    target.mRbYearly = Utils.findRequiredViewAsType(source, R.id.rb_annually, "field 'mRbYearly'", ImageView.class);
    target.mTvMonthlyPrice = Utils.findRequiredViewAsType(source, R.id.tv_monthly_price, "field 'mTvMonthlyPrice'", TextView.class);
    target.mTvYearlyPrice = Utils.findRequiredViewAsType(source, R.id.tv_annually_price, "field 'mTvYearlyPrice'", TextView.class);
    target.mTvMonthlyPriceOfAnnually = Utils.findRequiredViewAsType(source, R.id.tv_monthly_price_of_annually, "field 'mTvMonthlyPriceOfAnnually'", TextView.class);
    target.mTvAnnuallyLabel = Utils.findRequiredViewAsType(source, R.id.tv_annually_label, "field 'mTvAnnuallyLabel'", TextView.class);
    target.mTvMonthlyLabel = Utils.findRequiredViewAsType(source, R.id.tv_monthly_label, "field 'mTvMonthlyLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw above instead of nulling the fields again.
    this.target = null;

    target.mRecyclerView = null;
    target.mClMonthly = null;
    target.mClYearly = null;
    target.mRbMonthly = null;
    target.mRbYearly = null;
    target.mTvMonthlyPrice = null;
    target.mTvYearlyPrice = null;
    target.mTvMonthlyPriceOfAnnually = null;
    target.mTvAnnuallyLabel = null;
    target.mTvMonthlyLabel = null;

    monthlyClickView.setOnClickListener(null);
    monthlyClickView = null;
    yearlyClickView.setOnClickListener(null);
    yearlyClickView = null;
  }
}
