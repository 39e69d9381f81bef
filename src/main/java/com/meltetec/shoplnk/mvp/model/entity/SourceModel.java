/*
 * Holds per-source traffic counts: direct, twitter, Instagram, facebook and other visits.
 */
package com.meltetec.shoplnk.mvp.model.entity;

public class SourceModel {
    //    {"direct":导入流量,"fb":facebook流量,"ins":Instagram流量,"tw":"twitter流量","other":"其它流量"}
    public int direct;
    public int tw;
    public int ins;
    public int fb;
    public int other;
}
