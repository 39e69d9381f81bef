/*
 * Draws a horizontal divider of a set height and colour below every row except the last.
 * getItemOffsets reserves the space and onDraw paints into it, and both use isLast to skip the
 * final row.
 */
package com.meltetec.shoplnk.mvp.ui.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider line of the set height and colour below every row but the last.
 */
public class CommonDecoration extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The default is 1 px, in a light grey set by the constructor.
     */
    private int mDividerHeight = 1;

    public CommonDecoration() {
        mPaint.setColor(Color.LTGRAY);
    }

    /**
     * Both setters return the decoration so they can be chained.
     */
    public CommonDecoration setDividerHeight(int height) {
        mDividerHeight = height;
        return this;
    }

    public CommonDecoration setColor(int color) {
        mPaint.setColor(color);
        return this;
    }

    /**
     * A row counts as last at position itemCount − 1 or beyond, and also when there is no adapter,
     * so then no divider is drawn.
     */
    private boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        return adapter == null || parent.getChildAdapterPosition(view) >= adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!isLast(view, parent)) {
            outRect.bottom = mDividerHeight;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The divider spans the list's width inside its left and right padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) continue;
            // The line starts below the child's bottom margin; for example, bottom 200, margin 8
            // and height 2 give a rect from 208 to 210.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            c.drawRect(left, top, right, top + mDividerHeight, mPaint);
        }
    }
}
