/*
 * Spaces grid cells evenly by splitting each gap between the two cells beside it, based on the
 * item's column.
 */
package com.meltetec.shoplnk.mvp.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between grid cells: either horizontal and vertical gaps between cells (span count
 * taken from the GridLayoutManager), or one spacing for a given span count, optionally also
 * around the outer edges.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSpanCount;
    private final int mHSpace;
    private final int mVSpace;
    private final boolean mIncludeEdge;

    /**
     * A span of 0 means the span count is read from the GridLayoutManager each time offsets are
     * computed.
     */
    public GridSpacingItemDecoration(int hSpace, int vSpace) {
        this(0, hSpace, vSpace, false);
    }

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this(spanCount, spacing, spacing, includeEdge);
    }

    private GridSpacingItemDecoration(int spanCount, int hSpace, int vSpace, boolean includeEdge) {
        mSpanCount = spanCount;
        mHSpace = hSpace;
        mVSpace = vSpace;
        mIncludeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) return;
        int span = mSpanCount;
        if (span <= 0) {
            RecyclerView.LayoutManager lm = parent.getLayoutManager();
            // Any other layout manager is treated as a single column.
            span = lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
        }
        // The column comes from the position, which is only right when every item takes one span.
        int column = position % span;
        if (mIncludeEdge) {
            // With 3 columns and hSpace 30, left and right are 30/10, 20/20 and 10/30, giving 30
            // at each outer edge and between cells.
            outRect.left = mHSpace - column * mHSpace / span;
            outRect.right = (column + 1) * mHSpace / span;
            // Only the first row gets a top gap, while every row gets a bottom gap.
            if (position < span) outRect.top = mVSpace;
            outRect.bottom = mVSpace;
        } else {
            // With 3 columns and hSpace 30, left and right are 0/20, 10/10 and 20/0, giving 30
            // between cells and none at the edges.
            outRect.left = column * mHSpace / span;
            outRect.right = mHSpace - (column + 1) * mHSpace / span;
            // Every row after the first gets a vertical gap above it.
            if (position >= span) outRect.top = mVSpace;
        }
    }
}
