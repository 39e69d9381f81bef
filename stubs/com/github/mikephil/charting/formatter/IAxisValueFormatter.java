// Plain stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served; a chart
// renderer, not rebuilt): keeps the settings and data it is given for LineChart's plain drawing.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}
