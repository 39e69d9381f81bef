/*
 * Pairs an image resource id with a title resource id, both set at construction.
 */
package com.meltetec.shoplnk.mvp.model.entity;

import androidx.annotation.Keep;

@Keep
public class GuideBean {
    public int imageResId;
    public int titleResId;

    public GuideBean(int imageResId, int titleResId) {
        this.imageResId = imageResId;
        this.titleResId = titleResId;
    }
}
