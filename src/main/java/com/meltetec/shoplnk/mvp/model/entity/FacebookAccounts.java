/*
 * Holds a list of FbPageModel entries together with a paging object.
 */
package com.meltetec.shoplnk.mvp.model.entity;

import java.util.List;

public class FacebookAccounts {

    public List<FbPageModel> data;

    public PagingBean paging;


}
