// Replacement of SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served): a footer that says
// in words what loading more is doing.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * One gray, centred line of text does the work of the footer, swapping fixed English phrases by
 * state; the library's footer also shows an arrow and a progress icon, which this stub lacks.
 */
public class ClassicsFooter extends TextView implements RefreshFooter {

    private int mFinishDuration = 500;
    private boolean mNoMoreData;

    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.GRAY);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        setHeight((int) (50 * getResources().getDisplayMetrics().density));
        onStateChanged(RefreshState.None);
    }

    /** How long (ms) "Loaded" or "Load failed" stays after a load. */
    public ClassicsFooter setFinishDuration(int delay) {
        mFinishDuration = delay;
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshState state) {
        if (mNoMoreData) {
            setText("No more data");
        } else {
            setText(state == RefreshState.Loading ? "Loading…" : "Pull up to load more");
        }
    }

    @Override
    public int onFinish(boolean success) {
        if (!mNoMoreData) setText(success ? "Loaded" : "Load failed");
        return mFinishDuration;
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        onStateChanged(RefreshState.None);
    }
}
