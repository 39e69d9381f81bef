// Plain stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served; a chart
// renderer, not rebuilt): keeps the settings and data it is given for LineChart's plain drawing.
package com.github.mikephil.charting.components;

/** The stand-in draws no description text. */
public class Description {

    public void setEnabled(boolean enabled) {
    }
}
