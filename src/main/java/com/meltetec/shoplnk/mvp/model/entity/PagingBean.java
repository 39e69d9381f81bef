/*
 * Holds cursor values and next/previous strings for paging through results.
 */
package com.meltetec.shoplnk.mvp.model.entity;

public class PagingBean {

    public CursorsBean cursors;
    public String next;
    public String previous;

    public static class CursorsBean {

        public String after;
        public String before;

    }
}
