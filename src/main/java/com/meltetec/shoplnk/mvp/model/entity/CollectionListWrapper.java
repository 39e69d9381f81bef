/*
 * Holds a list of collections together with integer cnt and limit values.
 */
package com.meltetec.shoplnk.mvp.model.entity;

import java.util.List;

public class CollectionListWrapper {
    public List<CollectionModel> collections;
    public int cnt;
    public int limit;
}
