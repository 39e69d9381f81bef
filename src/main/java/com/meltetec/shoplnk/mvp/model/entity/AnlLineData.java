/*
 * Holds two integer totals and two integer lists taken from response data.
 */
package com.meltetec.shoplnk.mvp.model.entity;

import java.util.List;

public class AnlLineData {

    public int total;
    public int total1;
    public List<Integer> data;
    public List<Integer> data1;


}
