/*
 * Pairs a system name with its visit count, both set through the constructor.
 */
package com.meltetec.shoplnk.mvp.model.entity;

public class SystemModel {
    public SystemModel(String system, int visitCount) {
        this.system = system;
        this.visitCount = visitCount;
    }
    public String system;
    public int visitCount;
}
