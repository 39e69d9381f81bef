/*
 * Connects GuideActivity's annotated fields and its get-started click to views under a root view,
 * and undoes this in unbind. The constructor finds each view by id and fails if the view is
 * missing or of the wrong type. unbind clears the fields and the listener, so the views no longer
 * hold the activity after teardown.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltetec.shoplnk.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

public class GuideActivity_ViewBinding implements Unbinder {

    private GuideActivity target;

    private View btnGetStartedView;

    @UiThread
    public GuideActivity_ViewBinding(GuideActivity target) {
        // Uses the window's decor view as the root, so the activity's content layout must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuideActivity_ViewBinding(final GuideActivity target, View source) {
        this.target = target;

        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        target.mCircleIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mCircleIndicator'", CircleIndicator.class);
        target.mTvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'mTvLogin'", TextView.class);

        btnGetStartedView = Utils.findRequiredView(source, R.id.btn_get_started, "method 'onViewClicked'");
        // Debouncing drops quick repeat taps, so one burst of taps reaches onViewClicked only
        // once.
        btnGetStartedView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        GuideActivity target = this.target;
        // Calling unbind a second time throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBanner = null;
        target.mCircleIndicator = null;
        target.mTvLogin = null;

        btnGetStartedView.setOnClickListener(null);
        btnGetStartedView = null;
    }
}
