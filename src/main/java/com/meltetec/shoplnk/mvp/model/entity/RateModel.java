/*
 * Holds a count with version and created strings, no behavior.
 */
package com.meltetec.shoplnk.mvp.model.entity;

public class RateModel {
    public int count;
    public String version;
    public String created;
}
