/*
 * Groups a product's label, basic data, sale channels and collections.
 */
package com.meltetec.shoplnk.mvp.model.entity;

import java.util.List;

public class ProductDetailModel {

    public LabelModel label;
    public ProductBasicModel product;
    public List<SaleChannelModel> channels;
    public List<CollectionModel> collections;
}
