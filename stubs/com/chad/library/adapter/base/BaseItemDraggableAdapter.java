// Replacement of BaseRecyclerViewAdapterHelper 2.x (com.chad.library, not served): an adapter
// whose rows are dragged to reorder the data, started by touching (or long-pressing) the toggle
// view; ItemDragAndSwipeCallback moves the items and reports to the OnItemDragListener.
package com.chad.library.adapter.base;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemDragListener;

import java.util.List;

/**
 * Unlike the library's adapter, which also lets rows be swiped away (enableSwipeItem) and drag be
 * turned off again (disableDragItem), this stub only drags, and once enableDragItem has run,
 * dragging stays on.
 */
public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private ItemTouchHelper mItemTouchHelper;
    private int mToggleViewId;
    private boolean mDragOnLongPress;
    private OnItemDragListener mOnItemDragListener;

    public BaseItemDraggableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public void enableDragItem(@NonNull ItemTouchHelper itemTouchHelper, int toggleViewId, boolean dragOnLongPress) {
        mItemTouchHelper = itemTouchHelper;
        mToggleViewId = toggleViewId;
        mDragOnLongPress = dragOnLongPress;
    }

    public void setOnItemDragListener(OnItemDragListener listener) {
        mOnItemDragListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        super.onBindViewHolder(holder, position);
        if (mItemTouchHelper == null || holder.getItemViewType() != 0) return;
        View toggle = mToggleViewId != 0 ? holder.getView(mToggleViewId) : null;
        if (toggle == null) toggle = holder.itemView;
        if (mDragOnLongPress) {
            toggle.setOnLongClickListener(v -> {
                mItemTouchHelper.startDrag(holder);
                return true;
            });
        } else {
            toggle.setOnTouchListener((v, event) -> {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) mItemTouchHelper.startDrag(holder);
                return false;
            });
        }
    }

    private int dataPosition(RecyclerView.ViewHolder holder) {
        return holder.getAdapterPosition() - getHeaderLayoutCount();
    }

    public void onItemDragStart(RecyclerView.ViewHolder holder) {
        if (mOnItemDragListener != null) mOnItemDragListener.onItemDragStart(holder, dataPosition(holder));
    }

    /** Moves the source item to the target's place in the data. */
    public void onItemDragMoving(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int from = dataPosition(source);
        int to = dataPosition(target);
        if (from >= 0 && from < mData.size() && to >= 0 && to < mData.size()) {
            mData.add(to, mData.remove(from));
            notifyItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
        }
        if (mOnItemDragListener != null) mOnItemDragListener.onItemDragMoving(source, from, target, to);
    }

    public void onItemDragEnd(RecyclerView.ViewHolder holder) {
        if (mOnItemDragListener != null) mOnItemDragListener.onItemDragEnd(holder, dataPosition(holder));
    }
}
