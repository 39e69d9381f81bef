package com.meltetec.shoplnk.mvp.model.entity;

import android.text.SpannableStringBuilder;

/**
 * Pairs styled display text with a day count. The constructor sets both, and selected starts
 * false.
 */
public class PeriodModel {
    public SpannableStringBuilder ssb;
    public int days; // 间隔天数
    public transient boolean selected;

    public PeriodModel(SpannableStringBuilder ssb, int days) {
        this.ssb = ssb;
        this.days = days;
    }
}
