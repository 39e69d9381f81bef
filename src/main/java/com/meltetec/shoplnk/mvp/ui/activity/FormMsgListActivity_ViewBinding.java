/*
 * Finds the activity's status view, refresh layout and recycler view by id and assigns them to its
 * fields, then clears those fields again in unbind. The one-argument constructor searches under
 * the window's decor view.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.meltetec.shoplnk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FormMsgListActivity_ViewBinding implements Unbinder {
    private FormMsgListActivity target;

    @UiThread
    public FormMsgListActivity_ViewBinding(FormMsgListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FormMsgListActivity_ViewBinding(FormMsgListActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is absent or the view has
        // another type.
        target.mStatusView = Utils.findRequiredViewAsType(source, R.id.statusView, "field 'mStatusView'", MultipleStatusView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_messages, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FormMsgListActivity target = this.target;
        // target is nulled before the fields are cleared, so calling unbind a second time throws
        // instead of clearing an already released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStatusView = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
