/*
 * Pairs a list of FeedModel posts with a PagingBean value, holding no logic.
 */
package com.meltetec.shoplnk.mvp.model.entity;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class IgFeedResp {
    public List<FeedModel> data;
    public PagingBean paging;
}
