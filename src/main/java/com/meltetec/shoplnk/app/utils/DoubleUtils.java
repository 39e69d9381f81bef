package com.meltetec.shoplnk.app.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DoubleUtils {

    private DoubleUtils() {
    }

    /**
     * a / b rounded half up to the given number of decimals, e.g. div(1, 3, 2) = 0.33.
     */
    public static double div(int a, int b, int scale) {
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), scale, RoundingMode.HALF_UP).doubleValue();
    }
}
