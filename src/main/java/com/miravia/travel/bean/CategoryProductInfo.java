/*
 * A category's id, name and products. getProductList returns the stored list itself, so a caller
 * who changes it changes this object.
 */
package com.miravia.travel.bean;

import java.util.List;

public class CategoryProductInfo {
    private String categoryId;
    private String name;
    private List<SingleProductsInfo> productList;

    public String getCategoryId() {
        return categoryId;
    }

    public String getName() {
        return name;
    }

    public List<SingleProductsInfo> getProductList() {
        return productList;
    }
}
