// Plain stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served; a chart
// renderer, not rebuilt): keeps the settings and data it is given for LineChart's plain drawing.
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

public class LineData {

    private final List<LineDataSet> dataSets;

    public LineData(LineDataSet... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
    }

    public List<LineDataSet> getDataSets() {
        return dataSets;
    }
}
