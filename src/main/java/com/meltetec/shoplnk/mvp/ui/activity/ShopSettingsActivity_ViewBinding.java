/*
 * Finds the country, currency and done views in an activity's layout, stores them in the
 * activity's fields and sends their clicks to onViewClicked. Each clickable view is also kept in a
 * field of its own, so unbind can remove its listener. unbind clears both the fields and the
 * listeners and can run only once; a second call throws.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltetec.shoplnk.R;

public class ShopSettingsActivity_ViewBinding implements Unbinder {
  private ShopSettingsActivity target;

  private View view7f0a00a4;

  private View view7f0a054e;

  private View view7f0a0556;

  public ShopSettingsActivity_ViewBinding(ShopSettingsActivity target) {
    // When only the activity is given, its window's decor view is the root that is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ShopSettingsActivity_ViewBinding(final ShopSettingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_shop_country, "field 'mTvStoreCountry' and method 'onViewClicked'");
    target.mTvStoreCountry = Utils.castView(view, R.id.tv_shop_country, "field 'mTvStoreCountry'", TextView.class);
    view7f0a054e = view;
    // DebouncingOnClickListener drops a further click that arrives before the first has been
    // handled, so a quick double tap does not open a picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_store_currency, "field 'mTvStoreCurrency' and method 'onViewClicked'");
    target.mTvStoreCurrency = Utils.castView(view, R.id.tv_store_currency, "field 'mTvStoreCurrency'", TextView.class);
    view7f0a0556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'mBtnDone' and method 'onViewClicked'");
    target.mBtnDone = Utils.castView(view, R.id.btn_done, "field 'mBtnDone'", Button.class);
    view7f0a00a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopSettingsActivity target = this.target;
    // target doubles as the bound flag; it is nulled first, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvStoreCountry = null;
    target.mTvStoreCurrency = null;
    target.mBtnDone = null;

    // The listeners are removed so the views no longer hold the activity through them once the
    // bindings are cleared.
    view7f0a054e.setOnClickListener(null);
    view7f0a054e = null;
    view7f0a0556.setOnClickListener(null);
    view7f0a0556 = null;
    view7f0a00a4.setOnClickListener(null);
    view7f0a00a4 = null;
  }
}
