/*
 * Connects a ManageLabelActivity to its layout: the constructor looks up three views by id into
 * the activity's fields. It attaches debouncing click listeners to the form container and the add
 * button, and both route to onViewClicked. unbind reverses this once, nulling the fields and
 * listeners; a second call throws.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltetec.shoplnk.R;

public class ManageLabelActivity_ViewBinding implements Unbinder {
  private ManageLabelActivity target;

  private View view7f0a02a9;

  private View view7f0a0095;

  public ManageLabelActivity_ViewBinding(ManageLabelActivity target) {
    // The single-argument form uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ManageLabelActivity_ViewBinding(final ManageLabelActivity target, View source) {
    this.target = target;

    View view;
    // These are required lookups: a missing or wrongly typed view fails here, and the quoted field
    // or method name appears in the error message.
    target.mEtLabelName = Utils.findRequiredViewAsType(source, R.id.et_label_name, "field 'mEtLabelName'", EditText.class);
    target.mTvLabelColor = Utils.findRequiredViewAsType(source, R.id.label_color, "field 'mTvLabelColor'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_labels, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_container, "method 'onViewClicked'");
    view7f0a02a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
    view7f0a0095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ManageLabelActivity target = this.target;
    // target doubles as the bound flag, so this guard makes unbind run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtLabelName = null;
    target.mTvLabelColor = null;
    target.mRecyclerView = null;

    view7f0a02a9.setOnClickListener(null);
    view7f0a02a9 = null;
    view7f0a0095.setOnClickListener(null);
    view7f0a0095 = null;
  }
}
