/*
 * Holds a total plus a map from string keys to integer counts.
 */
package com.meltetec.shoplnk.mvp.model.entity;

import java.util.Map;

public class SystemStatisticsResp {
    public int total;
    public Map<String, Integer> data;
}
