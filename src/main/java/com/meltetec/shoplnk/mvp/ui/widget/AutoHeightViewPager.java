/*
 * Gives a ViewPager the height of one chosen page. Pages register their root views with
 * setViewForPosition, and resetHeight selects a position and asks for a new layout. onMeasure
 * measures that view with unlimited height and fixes the pager to the result.
 */
package com.meltetec.shoplnk.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager as tall as the page at the current position; pages register their root views.
 */
public class AutoHeightViewPager extends ViewPager {
    /**
     * Maps a position to its page root; registering the same position again replaces the view.
     */
    private final SparseArray<View> mViews = new SparseArray<>();
    private int mCurrent;

    public AutoHeightViewPager(Context context) {
        super(context);
    }

    public AutoHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewForPosition(View view, int position) {
        mViews.put(position, view);
    }

    /**
     * Call this when the page changes so the pager resizes to the new page.
     */
    public void resetHeight(int position) {
        mCurrent = position;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View view = mViews.get(mCurrent);
        // With no view registered for the position, the pager measures normally.
        if (view != null) {
            // An UNSPECIFIED height lets the page report its full content height.
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(view.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
