// Replacement of SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served): wraps the content
// given in XML; pulling it down past the header refreshes, pulling it up at the end (or scrolling
// a RecyclerView to its end, with auto load-more) loads more, calling the app's listener.
package com.scwang.smartrefresh.layout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.core.view.ScrollingView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Takes its first child other than the header as the content and the first scrolling view inside
 * it as the scroll target, then adds a header from the static creator at the top and a footer at
 * the bottom. A vertical drag beyond the touch slop that starts where the target cannot scroll
 * further in that direction is taken over, and the content then moves half as far as the finger,
 * so a 240 px drag shifts it 120 px. A release past the header or footer height starts a refresh
 * or a load, which lasts until a finish call. Every move and every return jumps straight into
 * place, where the library animates them.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static DefaultRefreshHeaderCreator sHeaderCreator = (context, layout) -> new MaterialHeader(context);
    private static DefaultRefreshFooterCreator sFooterCreator = (context, layout) -> new ClassicsFooter(context);

    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private View mContent;
    private View mScrollTarget;
    private OnRefreshLoadMoreListener mListener;
    private RefreshState mState = RefreshState.None;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mEnableAutoLoadMore = true;
    private boolean mEnableLoadMoreWhenContentNotFull;
    private boolean mNoMoreData;
    private final int mTouchSlop;
    private float mDownY;
    private boolean mDragging;
    private float mOffset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mContent == null) {
            for (int i = 0; i < getChildCount() && mContent == null; i++) {
                View child = getChildAt(i);
                if ((mHeader == null || child != mHeader.getView())) mContent = child;
            }
            mScrollTarget = mContent == null ? null : findScrollable(mContent);
            if (mScrollTarget instanceof RecyclerView) {
                ((RecyclerView) mScrollTarget).addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        // Auto load-more is set up only when the scroll target is a RecyclerView;
                        // other scrolling views load only when pulled up.
                        if (dy > 0 && mEnableAutoLoadMore && mState == RefreshState.None && canLoadMore()
                                && !mNoMoreData && !recyclerView.canScrollVertically(1)) {
                            startLoadMore();
                        }
                    }
                });
            }
        }
        if (mHeader == null) setRefreshHeader(sHeaderCreator.createRefreshHeader(getContext(), this));
        if (mFooter == null) {
            mFooter = sFooterCreator.createRefreshFooter(getContext(), this);
            addView(mFooter.getView(), new LayoutParams(-1, -2, Gravity.BOTTOM));
            mFooter.setNoMoreData(mNoMoreData);
            applyOffset(mOffset);
        }
    }

    private static View findScrollable(View view) {
        if (view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView || view instanceof WebView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findScrollable(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    public void setRefreshHeader(RefreshHeader header) {
        if (mHeader != null) removeView(mHeader.getView());
        mHeader = header;
        addView(header.getView(), new LayoutParams(-1, -2, Gravity.TOP));
        applyOffset(mOffset);
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mListener = listener;
    }

    public void setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
    }

    @Override
    public void setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
    }

    @Override
    public void setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        mEnableLoadMoreWhenContentNotFull = enabled;
    }

    public void setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mFooter != null) mFooter.setNoMoreData(noMoreData);
    }

    public RefreshState getState() {
        return mState;
    }

    /** Starts a refresh once the layout is on screen (and its listener set). */
    public void autoRefresh() {
        post(() -> {
            if (mState == RefreshState.None && mEnableRefresh && mListener != null) startRefresh();
        });
    }

    @Override
    public void finishRefresh() {
        finish(0, true, true, false);
    }

    @Override
    public void finishRefresh(boolean success) {
        finish(0, true, success, false);
    }

    public void finishRefresh(int delayed) {
        finish(delayed, true, true, false);
    }

    @Override
    public void finishRefreshWithNoMoreData() {
        finish(0, true, true, true);
    }

    @Override
    public void finishLoadMore() {
        finish(0, false, true, false);
    }

    @Override
    public void finishLoadMore(boolean success) {
        finish(0, false, success, false);
    }

    @Override
    public void finishLoadMoreWithNoMoreData() {
        finish(0, false, true, true);
    }

    /** A finished refresh also says whether more data can be loaded; a load only ever ends it. */
    private void finish(int delayed, boolean refresh, boolean success, boolean noMoreData) {
        if (delayed > 0) {
            postDelayed(() -> finish(0, refresh, success, noMoreData), delayed);
            return;
        }
        if (refresh && mState == RefreshState.Refreshing) {
            setNoMoreData(noMoreData);
            postDelayed(this::reset, mHeader.onFinish(success));
        } else if (!refresh && mState == RefreshState.Loading) {
            postDelayed(this::reset, mFooter.onFinish(success));
        }
        // This runs in any state, so a no-more-data finish that arrives after the refresh or load
        // has already ended still sets the flag and updates the footer.
        if (noMoreData) setNoMoreData(true);
    }

    private void reset() {
        setState(RefreshState.None);
        applyOffset(0);
    }

    private void startRefresh() {
        setState(RefreshState.Refreshing);
        applyOffset(headerHeight());
        mListener.onRefresh(this);
    }

    private void startLoadMore() {
        setState(RefreshState.Loading);
        applyOffset(-footerHeight());
        mListener.onLoadMore(this);
    }

    private void setState(RefreshState state) {
        mState = state;
        if (mHeader != null) mHeader.onStateChanged(state);
        if (mFooter != null) mFooter.onStateChanged(state);
    }

    private boolean canRefresh() {
        return mEnableRefresh && mListener != null && mHeader != null;
    }

    private boolean canLoadMore() {
        return mEnableLoadMore && mListener != null && mFooter != null;
    }

    private int headerHeight() {
        int h = mHeader.getView().getHeight();
        return h > 0 ? h : (int) (60 * getResources().getDisplayMetrics().density);
    }

    private int footerHeight() {
        int h = mFooter.getView().getHeight();
        return h > 0 ? h : (int) (50 * getResources().getDisplayMetrics().density);
    }

    /** Moves the content by offset (down > 0, up < 0), with the header or footer in the gap. */
    private void applyOffset(float offset) {
        mOffset = offset;
        if (mContent != null) mContent.setTranslationY(offset);
        if (mHeader != null) {
            mHeader.getView().setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
            mHeader.getView().setTranslationY(offset - headerHeight());
        }
        if (mFooter != null) {
            mFooter.getView().setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
            mFooter.getView().setTranslationY(footerHeight() + offset);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !mDragging && mState == RefreshState.None
                && mScrollTarget != null && Math.abs(ev.getY() - mDownY) > mTouchSlop) {
            float dy = ev.getY() - mDownY;
            if (dy > 0 && canRefresh() && !mScrollTarget.canScrollVertically(-1)) {
                mDragging = true;
                setState(RefreshState.PullDownToRefresh);
            } else if (dy < 0 && canLoadMore() && !mScrollTarget.canScrollVertically(1)
                    && (mEnableLoadMoreWhenContentNotFull || mScrollTarget.canScrollVertically(-1))) {
                mDragging = true;
                setState(RefreshState.PullUpToLoad);
            }
        }
        return mDragging;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // events no child took come here without passing onInterceptTouchEvent
        if (!mDragging && !onInterceptTouchEvent(ev)) {
            return ev.getActionMasked() == MotionEvent.ACTION_DOWN || super.onTouchEvent(ev);
        }
        float dy = (ev.getY() - mDownY) / 2;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                applyOffset(mState == RefreshState.PullDownToRefresh ? Math.max(0, dy) : Math.min(0, dy));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                if (mState == RefreshState.PullDownToRefresh && mOffset >= headerHeight()) {
                    startRefresh();
                } else if (mState == RefreshState.PullUpToLoad && mOffset <= -footerHeight() && !mNoMoreData) {
                    startLoadMore();
                } else {
                    reset();
                }
                break;
            default:
                break;
        }
        return true;
    }
}
