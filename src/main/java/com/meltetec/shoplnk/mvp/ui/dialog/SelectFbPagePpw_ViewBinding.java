/*
 * Connects SelectFbPagePpw to its layout. It looks up the views by id and stores them in the
 * popup's fields, and routes clicks on the select and cancel buttons to onViewClicked. unbind
 * reverses this, and a second call fails.
 */
package com.meltetec.shoplnk.mvp.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltetec.shoplnk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class SelectFbPagePpw_ViewBinding implements Unbinder {
    private SelectFbPagePpw target;

    /**
     * Button views kept so unbind can remove their click listeners.
     */
    private View mPositiveBtnView;
    private View mCancelBtnView;

    @UiThread
    public SelectFbPagePpw_ViewBinding(SelectFbPagePpw target) {
        // Uses the popup itself as the root view searched for the ids.
        this(target, target);
    }

    @UiThread
    public SelectFbPagePpw_ViewBinding(SelectFbPagePpw target, View source) {
        this.target = target;

        // Each lookup fails with a message naming the field if the id is missing from the layout
        // or has a different type.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_pages, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_pages, "field 'mRecyclerView'", RecyclerView.class);
        target.mCivFbAvatar = Utils.findRequiredViewAsType(source, R.id.civ_fb_avatar, "field 'mCivFbAvatar'", CircleImageView.class);
        target.mTvFbUsername = Utils.findRequiredViewAsType(source, R.id.tv_fb_username, "field 'mTvFbUsername'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_select, "field 'mPositiveBtn' and method 'onViewClicked'");
        target.mPositiveBtn = Utils.castView(view, R.id.btn_select, "field 'mPositiveBtn'", Button.class);
        mPositiveBtnView = view;
        // The debouncing listener drops a click that arrives right after another one, which keeps
        // quick double taps from running the select action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Cancel is looked up only for its click handler; the popup has no field for it.
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
        mCancelBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectFbPagePpw target = this.target;
        // A null target means unbind already ran, so repeated calls throw instead of silently
        // doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.mCivFbAvatar = null;
        target.mTvFbUsername = null;
        target.mPositiveBtn = null;

        // Removing the listeners stops the buttons from holding on to the cleared target.
        mPositiveBtnView.setOnClickListener(null);
        mPositiveBtnView = null;
        mCancelBtnView.setOnClickListener(null);
        mCancelBtnView = null;
    }
}
