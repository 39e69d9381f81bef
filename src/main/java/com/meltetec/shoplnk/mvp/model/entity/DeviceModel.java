/*
 * Pairs a device label with its visit count; the constructor sets both.
 */
package com.meltetec.shoplnk.mvp.model.entity;

public class DeviceModel {
    public String device;
    public int visitCount;

    public DeviceModel(String device, int visitCount) {
        this.device = device;
        this.visitCount = visitCount;
    }
}
