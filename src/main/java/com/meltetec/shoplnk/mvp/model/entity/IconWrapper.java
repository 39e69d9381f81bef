/*
 * Groups a list of IconModel entries with pg, limit and cnt integers, with no behaviour.
 */
package com.meltetec.shoplnk.mvp.model.entity;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class IconWrapper {
    public int pg;
    public int limit;
    public int cnt;
    public List<IconModel> icons;
}
