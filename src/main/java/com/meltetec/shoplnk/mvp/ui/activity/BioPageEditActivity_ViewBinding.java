/*
 * Connects BioPageEditActivity's layout views to its fields and routes clicks on four views to
 * onViewClicked. The constructor looks up each id in the source view; the required-view lookups
 * throw if a view is missing or has the wrong type. unbind reverses this by clearing the
 * activity's fields, detaching each listener and dropping the kept view references. It can run
 * only once per binding.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.meltetec.shoplnk.R;

public class BioPageEditActivity_ViewBinding implements Unbinder {
  private BioPageEditActivity target;

  private View tvSortView;

  private View cardAddButtonView;

  private View btnDeleteContentView;

  private View ivCustomView;

  @UiThread
  public BioPageEditActivity_ViewBinding(BioPageEditActivity target) {
    // The one-argument form searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BioPageEditActivity_ViewBinding(final BioPageEditActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_btns, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'mTvSort' and method 'onViewClicked'");
    target.mTvSort = Utils.castView(view, R.id.tv_sort, "field 'mTvSort'", TextView.class);
    tvSortView = view;
    // Clicks go through a debouncing listener, so rapid repeat taps do not run onViewClicked twice
    // at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_add_button, "field 'mCardAddButton' and method 'onViewClicked'");
    target.mCardAddButton = Utils.castView(view, R.id.card_add_button, "field 'mCardAddButton'", CardView.class);
    cardAddButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCardList = Utils.findRequiredViewAsType(source, R.id.card_list, "field 'mCardList'", CardView.class);
    view = Utils.findRequiredView(source, R.id.btn_delete_content, "field 'mBtnDeleteContent' and method 'onViewClicked'");
    target.mBtnDeleteContent = Utils.castView(view, R.id.btn_delete_content, "field 'mBtnDeleteContent'", MaterialButton.class);
    btnDeleteContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_custom has no field on the activity; the view is kept only so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_custom, "method 'onViewClicked'");
    ivCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BioPageEditActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvSort = null;
    target.mCardAddButton = null;
    target.mCardList = null;
    target.mBtnDeleteContent = null;

    // Detaching the listeners stops the views from calling back into the activity after unbind.
    tvSortView.setOnClickListener(null);
    tvSortView = null;
    cardAddButtonView.setOnClickListener(null);
    cardAddButtonView = null;
    btnDeleteContentView.setOnClickListener(null);
    btnDeleteContentView = null;
    ivCustomView.setOnClickListener(null);
    ivCustomView = null;
  }
}
