/*
 * Holds cumulative totals: the visit count, click count and user count.
 */
package com.meltetec.shoplnk.mvp.model.entity;

public class TotalModel {
//    {"visit":累计访问量,"click":累计点击量,"user":"用户总数"}
    public int visit;
    public int click;
    public int user;
}
