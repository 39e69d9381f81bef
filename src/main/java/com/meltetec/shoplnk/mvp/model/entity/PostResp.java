/*
 * Holds one page of PostModel items together with a PagingBean.
 */
package com.meltetec.shoplnk.mvp.model.entity;

import java.util.List;

public class PostResp {
    public List<PostModel> data;
    public PagingBean paging;
}
