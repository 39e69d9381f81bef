/*
 * Looks up the popup's rv_type view and stores it in mRecyclerView. unbind clears that field and
 * throws if called a second time.
 */
package com.meltetec.shoplnk.mvp.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltetec.shoplnk.R;

public class SelectProductTypePpw_ViewBinding implements Unbinder {
    private SelectProductTypePpw target;

    @UiThread
    public SelectProductTypePpw_ViewBinding(SelectProductTypePpw target) {
        this(target, target);
    }

    /**
     * The lookup fails with a message naming the field if rv_type is missing or is not a
     * RecyclerView.
     */
    @UiThread
    public SelectProductTypePpw_ViewBinding(SelectProductTypePpw target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectProductTypePpw target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
    }
}
