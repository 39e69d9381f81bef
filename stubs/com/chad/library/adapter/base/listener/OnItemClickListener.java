// Replacement of BaseRecyclerViewAdapterHelper 2.x (com.chad.library, not served): a touch
// listener for RecyclerView.addOnItemTouchListener reporting a tap on an item row of a
// BaseQuickAdapter, with its position in the data.
package com.chad.library.adapter.base.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Feeds every intercepted event to a GestureDetector made on the first one and reports single taps
 * on item rows in data positions, never taking the touch stream itself.
 */
public abstract class OnItemClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector mDetector;
    private RecyclerView mRecyclerView;

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (mDetector == null) {
            mRecyclerView = rv;
            mDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent ev) {
                    View child = mRecyclerView.findChildViewUnder(ev.getX(), ev.getY());
                    if (child == null || !(mRecyclerView.getAdapter() instanceof BaseQuickAdapter)) return false;
                    BaseQuickAdapter adapter = (BaseQuickAdapter) mRecyclerView.getAdapter();
                    RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(child);
                    int position = holder.getAdapterPosition() - adapter.getHeaderLayoutCount();
                    if (holder.getItemViewType() != 0 || position < 0) return false;
                    onSimpleItemClick(adapter, child, position);
                    return true;
                }
            });
        }
        mDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
