// Plain stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served; a chart
// renderer, not rebuilt): keeps the settings and data it is given for LineChart's plain drawing.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * Takes the value itself, where the library's getFormattedLabel takes an entry index; with no
 * formatter, 3f gives "3" and 2.5f gives "2.5".
 */
public abstract class AxisBase {

    private boolean enabled = true;
    private boolean drawGridLines = true;
    private float granularity = 1f;
    private Float axisMinimum;
    private IAxisValueFormatter valueFormatter;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public float getGranularity() {
        return granularity;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    /** null when not set. */
    public Float getAxisMinimum() {
        return axisMinimum;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public String getFormattedLabel(float value) {
        return valueFormatter != null ? valueFormatter.getFormattedValue(value, this)
                : value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
    }
}
