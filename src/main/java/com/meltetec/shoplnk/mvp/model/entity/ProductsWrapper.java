/*
 * Holds one page of ContentModel products with limit, cnt and page counters.
 */
package com.meltetec.shoplnk.mvp.model.entity;

import java.util.List;

public class ProductsWrapper {
    public int limit;
    public int cnt;
    public int page;

    public List<ContentModel> products;
}
