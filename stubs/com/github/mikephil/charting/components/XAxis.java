// Plain stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served; a chart
// renderer, not rebuilt): keeps the settings and data it is given for LineChart's plain drawing.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    /** Labels are drawn below the chart, the only position there is. */
    public void setPosition(XAxisPosition position) {
    }

    public enum XAxisPosition {
        BOTTOM
    }
}
