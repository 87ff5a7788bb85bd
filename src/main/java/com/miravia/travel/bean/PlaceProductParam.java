package com.miravia.travel.bean;

/**
 * One entry of the "products" JSON sent with an order: a product with its count, or a ticket
 * organization with its remarks. Gson writes the field names and leaves out the null ones.
 */
public class PlaceProductParam {
    private Integer count;
    private String productId;
    private String organizationId;
    private String remarks;

    public PlaceProductParam(int count, String productId) {
        this.count = count;
        this.productId = productId;
    }

    public PlaceProductParam(String organizationId, String remarks) {
        this.organizationId = organizationId;
        this.remarks = remarks;
    }
}
