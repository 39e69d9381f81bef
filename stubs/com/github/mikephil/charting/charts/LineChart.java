// Plain stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served; a chart
// renderer, not rebuilt): keeps the data and settings it is given and draws plain axes, labels,
// grid lines, straight lines through the points and a legend; a touch shows the marker at the
// nearest point. No animation, zoom or drag.
package com.github.mikephil.charting.charts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Works out the value ranges and plot area in onDraw and keeps them in fields that px, py and the
 * touch handler then read; it draws axes, labels, lines, legend and the highlighted point in that
 * order.
 */
public class LineChart extends View {

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private LineData mData;
    private MarkerView mMarker;
    private Highlight mHighlight;
    private boolean mTouchEnabled = true;
    private boolean mDrawGridBackground;
    private boolean mDrawBorders;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
    }

    public void setData(LineData data) {
        mData = data;
        mHighlight = null;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    /**
     * Ignored, so no description text is drawn, where the library draws it in the lower right.
     */
    public void setDescription(Description description) {
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    /** The stand-in has no dragging. */
    public void setDragEnabled(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    /** The stand-in draws at once. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    /** The stand-in draws at once. */
    public void animateY(int durationMillis) {
        invalidate();
    }

    private float dp(float value) {
        return value * mDensity;
    }

    // plot area and value ranges, set by onDraw
    private float mLeft, mTop, mRight, mBottom, mMinX, mMaxX, mMinY, mMaxY;

    private float px(float x) {
        return mLeft + (x - mMinX) / (mMaxX - mMinX) * (mRight - mLeft);
    }

    private float py(float y) {
        return mBottom - (y - mMinY) / (mMaxY - mMinY) * (mBottom - mTop);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no data nothing is drawn, where the library shows a no-data text.
        if (mData == null) return;
        mMinX = mXAxis.getAxisMinimum() != null ? mXAxis.getAxisMinimum() : Float.MAX_VALUE;
        mMaxX = -Float.MAX_VALUE;
        mMinY = mAxisLeft.getAxisMinimum() != null ? mAxisLeft.getAxisMinimum() : Float.MAX_VALUE;
        mMaxY = -Float.MAX_VALUE;
        for (LineDataSet set : mData.getDataSets()) {
            for (Entry e : set.getEntries()) {
                if (mXAxis.getAxisMinimum() == null) mMinX = Math.min(mMinX, e.getX());
                if (mAxisLeft.getAxisMinimum() == null) mMinY = Math.min(mMinY, e.getY());
                mMaxX = Math.max(mMaxX, e.getX());
                mMaxY = Math.max(mMaxY, e.getY());
            }
        }
        if (mMaxX == -Float.MAX_VALUE) return;
        float lastX = mMaxX;
        mMaxX = Math.max(mMaxX, mMinX + mXAxis.getGranularity());
        // y steps: whole multiples of the granularity, four or so up the axis
        float yStep = Math.max(mAxisLeft.getGranularity(), (float) Math.ceil((mMaxY - mMinY) / 4 / mAxisLeft.getGranularity()) * mAxisLeft.getGranularity());
        mMaxY = mMinY + Math.max(1, (float) Math.ceil((mMaxY - mMinY) / yStep)) * yStep;

        float textSize = dp(10);
        mPaint.setTextSize(textSize);
        // Only the left axis is drawn; the right axis is kept but never drawn, while the library
        // draws it by default.
        mLeft = getPaddingLeft() + (mAxisLeft.isEnabled() ? mPaint.measureText(mAxisLeft.getFormattedLabel(mMaxY)) + dp(6) : dp(6));
        mRight = getWidth() - getPaddingRight() - dp(12);
        mTop = getPaddingTop() + (mLegend.isEnabled() ? dp(mLegend.getTextSize()) + dp(12) : dp(8));
        mBottom = getHeight() - getPaddingBottom() - textSize - dp(8);
        if (mRight <= mLeft || mBottom <= mTop) return;

        mPaint.setStyle(Paint.Style.FILL);
        if (mDrawGridBackground) {
            mPaint.setColor(0xFFF0F0F0);
            canvas.drawRect(mLeft, mTop, mRight, mBottom, mPaint);
        }
        // y axis labels and grid
        mPaint.setTextAlign(Paint.Align.RIGHT);
        for (float y = mMinY; y <= mMaxY + yStep / 2; y += yStep) {
            if (mAxisLeft.isEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(Color.GRAY);
                canvas.drawText(mAxisLeft.getFormattedLabel(y), mLeft - dp(4), py(y) + textSize / 3, mPaint);
            }
            if (mAxisLeft.isDrawGridLinesEnabled()) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(1);
                mPaint.setColor(Color.LTGRAY);
                float[] dash = mAxisLeft.getGridDash();
                mPaint.setPathEffect(dash == null ? null : new DashPathEffect(new float[]{dash[0], dash[1]}, dash[2]));
                canvas.drawLine(mLeft, py(y), mRight, py(y), mPaint);
                mPaint.setPathEffect(null);
            }
        }
        // axis lines, border
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1));
        mPaint.setColor(Color.GRAY);
        canvas.drawLine(mLeft, mBottom, mRight, mBottom, mPaint);
        if (mAxisLeft.isEnabled()) canvas.drawLine(mLeft, mTop, mLeft, mBottom, mPaint);
        if (mDrawBorders) canvas.drawRect(mLeft, mTop, mRight, mBottom, mPaint);
        // x labels, every few steps so they don't run into each other
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        float xStep = mXAxis.getGranularity();
        float labelWidth = mPaint.measureText(mXAxis.getFormattedLabel(mMinX)) + dp(8);
        while ((px(mMinX + xStep) - px(mMinX)) < labelWidth && xStep < mMaxX - mMinX) xStep *= 2;
        for (float x = mMinX; x <= lastX; x += xStep) {
            if (mXAxis.isDrawGridLinesEnabled()) {
                mPaint.setColor(Color.LTGRAY);
                canvas.drawLine(px(x), mTop, px(x), mBottom, mPaint);
            }
            mPaint.setColor(Color.GRAY);
            canvas.drawText(mXAxis.getFormattedLabel(x), px(x), mBottom + textSize + dp(4), mPaint);
        }
        // the lines
        for (LineDataSet set : mData.getDataSets()) {
            Path path = new Path();
            for (Entry e : set.getEntries()) {
                if (path.isEmpty()) path.moveTo(px(e.getX()), py(e.getY()));
                else path.lineTo(px(e.getX()), py(e.getY()));
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            mPaint.setColor(set.getColor());
            canvas.drawPath(path, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setTextSize(dp(set.getValueTextSize()));
            for (Entry e : set.getEntries()) {
                if (set.isDrawCirclesEnabled()) canvas.drawCircle(px(e.getX()), py(e.getY()), dp(3), mPaint);
                // Point values use the left axis label format, where the library formats them with
                // the data set's value formatter.
                if (set.isDrawValuesEnabled()) canvas.drawText(mAxisLeft.getFormattedLabel(e.getY()), px(e.getX()), py(e.getY()) - dp(5), mPaint);
            }
            mPaint.setTextSize(textSize);
        }
        drawLegend(canvas);
        drawHighlight(canvas);
    }

    /**
     * The legend goes top right with round forms, where the library defaults to bottom left with
     * square forms.
     */
    private void drawLegend(Canvas canvas) {
        if (!mLegend.isEnabled()) return;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(dp(mLegend.getTextSize()));
        mPaint.setTextAlign(Paint.Align.LEFT);
        float x = mRight;
        float y = getPaddingTop() + dp(mLegend.getTextSize()) + dp(2);
        for (int i = mData.getDataSets().size() - 1; i >= 0; i--) {
            LineDataSet set = mData.getDataSets().get(i);
            String label = set.getLabel() == null ? "" : set.getLabel();
            x -= mPaint.measureText(label);
            mPaint.setColor(mLegend.getTextColor());
            canvas.drawText(label, x, y, mPaint);
            x -= dp(mLegend.getFormSize()) + dp(4);
            mPaint.setColor(set.getColor());
            canvas.drawCircle(x + dp(mLegend.getFormSize()) / 2, y - dp(mLegend.getTextSize()) / 3, dp(mLegend.getFormSize()) / 2, mPaint);
            x -= dp(12);
        }
    }

    private void drawHighlight(Canvas canvas) {
        if (mHighlight == null) return;
        LineDataSet set = mData.getDataSets().get(mHighlight.getDataSetIndex());
        float x = px(mHighlight.getX());
        float y = py(mHighlight.getY());
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1));
        mPaint.setColor(set.getHighLightColor());
        canvas.drawLine(x, mTop, x, mBottom, mPaint);
        if (set.isHorizontalHighlightIndicatorEnabled()) canvas.drawLine(mLeft, y, mRight, y, mPaint);
        if (mMarker == null) return;
        mMarker.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        mMarker.layout(0, 0, mMarker.getMeasuredWidth(), mMarker.getMeasuredHeight());
        canvas.save();
        // The marker is centred above the point and kept inside the view, where the library by
        // default puts its top-left corner at the point.
        canvas.translate(Math.max(0, Math.min(x - mMarker.getWidth() / 2f, getWidth() - mMarker.getWidth())),
                Math.max(0, y - mMarker.getHeight() - dp(6)));
        mMarker.draw(canvas);
        canvas.restore();
    }

    /** A touch picks the entry nearest to it (first data set on a tie) and shows the marker there. */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null || mRight <= mLeft) return false;
        Entry nearest = null;
        int setIndex = 0;
        for (int i = 0; i < mData.getDataSets().size(); i++) {
            for (Entry e : mData.getDataSets().get(i).getEntries()) {
                if (nearest == null || Math.abs(px(e.getX()) - event.getX()) < Math.abs(px(nearest.getX()) - event.getX())
                        || px(e.getX()) == px(nearest.getX()) && Math.abs(py(e.getY()) - event.getY()) < Math.abs(py(nearest.getY()) - event.getY())) {
                    nearest = e;
                    setIndex = i;
                }
            }
        }
        if (nearest == null) return false;
        // Every touch event, moves included, sets the highlight, and a repeat tap keeps it, where
        // the library clears the highlight when the same value is tapped again.
        mHighlight = new Highlight(nearest.getX(), nearest.getY(), setIndex);
        if (mMarker != null) mMarker.refreshContent(nearest, mHighlight);
        invalidate();
        return true;
    }
}
