/*
 * Holds a list of pages with its total count and limit.
 */
package com.meltetec.shoplnk.mvp.model.entity;

import java.util.List;

public class PagesWrapper {

    public int cnt; // 总数
    public int limit; // 结果限制
    public List<PageModel> pages;

}
