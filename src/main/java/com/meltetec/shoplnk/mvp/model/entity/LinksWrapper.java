/*
 * Holds one page of links with the total count, page number and limit.
 */
package com.meltetec.shoplnk.mvp.model.entity;

import java.util.List;

public class LinksWrapper {
    public int cnt; // 总数
    public int page; // 当前页
    public int limit; // 结果限制
    public List<LinkModel> links;
}
