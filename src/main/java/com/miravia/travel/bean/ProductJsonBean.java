package com.miravia.travel.bean;

/**
 * One entry of the "products" JSON sent with an order; Gson writes the field names.
 */
public class ProductJsonBean {
    private int productId;
    private int count;

    public ProductJsonBean(int productId, int count) {
        this.productId = productId;
        this.count = count;
    }
}
