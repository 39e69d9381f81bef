/*
 * Groups three sets of line data, for visits, clicks and users.
 */
package com.meltetec.shoplnk.mvp.model.entity;

public class AnlOverviewResp {

    public AnlLineData visits;
    public AnlLineData clicks;
    public AnlLineData users;

}
