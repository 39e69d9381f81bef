/*
 * Wires InsightsActivity's views once its layout is in place. The constructor finds the tab
 * layout, view pager and blur group by id and stores them in the activity's fields. It also sends
 * clicks on the upgrade button through a debouncing listener to onViewClicked. unbind reverses
 * this by clearing the fields and the listener, and a second call throws.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.meltetec.shoplnk.R;

public class InsightsActivity_ViewBinding implements Unbinder {
    private InsightsActivity target;

    /**
     * Kept so unbind can detach the click listener from the upgrade button.
     */
    private View view7f09040e;

    public InsightsActivity_ViewBinding(InsightsActivity target) {
        // With no root given, views are looked up from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public InsightsActivity_ViewBinding(final InsightsActivity target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        target.mGroupBlur = Utils.findRequiredViewAsType(source, R.id.group_blur, "field 'mGroupBlur'", Group.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_upgrade, "method 'onViewClicked'");
        view7f09040e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        InsightsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
        target.mGroupBlur = null;

        view7f09040e.setOnClickListener(null);
        view7f09040e = null;
    }
}
