package com.meltetec.shoplnk.mvp.ui.widget;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.meltetec.shoplnk.R;

/**
 * The marker of a line chart: the highlighted point's x label, as the formatter gives it, and its
 * value.
 */
public class LineChartMarkView extends MarkerView {
    private final TextView mTvValue;
    private final IAxisValueFormatter mFormatter;

    public LineChartMarkView(Context context, IAxisValueFormatter formatter) {
        super(context, R.layout.layout_line_chart_mark_view);
        mFormatter = formatter;
        mTvValue = findViewById(R.id.tv_value);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        mTvValue.setText(String.format("%s: %d", mFormatter.getFormattedValue(e.getX(), null), (int) e.getY()));
        super.refreshContent(e, highlight);
    }
}
