/*
 * Groups a list of FormBean messages with page, limit and cnt integers, with no behaviour.
 */
package com.meltetec.shoplnk.mvp.model.entity;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class FormsWrapper {

    public int page;
    public int limit;
    public int cnt;
    public List<FormBean> messages;
}
