// Replacement of MultipleStatusView (com.classic.common, not served): shows either its content
// (the children given in XML) or one of the loading, empty and error views it builds in code.
// A tap on the built empty or error view calls the retry listener.
package com.classic.common;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Switches visibility among its children: showContent hides only the status views, and each other
 * show method makes one status view the only visible child, building it on first use.
 */
public class MultipleStatusView extends RelativeLayout {

    public static final int STATUS_CONTENT = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_EMPTY = 2;
    public static final int STATUS_ERROR = 3;

    private View mLoadingView, mEmptyView, mErrorView;
    private View.OnClickListener mOnRetryClickListener;
    private int mViewStatus = STATUS_CONTENT;

    public MultipleStatusView(Context context) {
        super(context);
    }

    /**
     * Custom attributes are ignored, so status layouts named in XML, which the library inflates,
     * are never used here.
     */
    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getViewStatus() {
        return mViewStatus;
    }

    public void setOnRetryClickListener(View.OnClickListener listener) {
        mOnRetryClickListener = listener;
    }

    public void showContent() {
        mViewStatus = STATUS_CONTENT;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(isStatusView(child) ? GONE : VISIBLE);
        }
    }

    public void showLoading() {
        if (mLoadingView == null) {
            ProgressBar progress = new ProgressBar(getContext());
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.addRule(CENTER_IN_PARENT);
            mLoadingView = add(progress, params);
        }
        show(STATUS_LOADING, mLoadingView);
    }

    public void showEmpty() {
        if (mEmptyView == null) mEmptyView = add(retryText("Nothing here yet"), fill());
        show(STATUS_EMPTY, mEmptyView);
    }

    /** Shows view as the empty view from now on. */
    public void showEmpty(View view, ViewGroup.LayoutParams params) {
        if (mEmptyView != null) removeView(mEmptyView);
        mEmptyView = add(view, params);
        show(STATUS_EMPTY, mEmptyView);
    }

    public void showError() {
        if (mErrorView == null) mErrorView = add(retryText("Failed to load. Tap to retry"), fill());
        show(STATUS_ERROR, mErrorView);
    }

    private TextView retryText(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.GRAY);
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(v -> {
            if (mOnRetryClickListener != null) mOnRetryClickListener.onClick(v);
        });
        return view;
    }

    private static LayoutParams fill() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    private View add(View view, ViewGroup.LayoutParams params) {
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        addView(view, params);
        return view;
    }

    private boolean isStatusView(View view) {
        return view == mLoadingView || view == mEmptyView || view == mErrorView;
    }

    private void show(int status, View statusView) {
        mViewStatus = status;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == statusView ? VISIBLE : GONE);
        }
    }
}
