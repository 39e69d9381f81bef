/*
 * Wraps one alignment string, which the constructor sets.
 */
package com.meltetec.shoplnk.mvp.model.entity;

public class AlignModel {

    public String align;

    public AlignModel(String align) {
        this.align = align;
    }
}
