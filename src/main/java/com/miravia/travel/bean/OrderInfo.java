/*
 * An order summary: id, number, amount, points, status text, seller, creation time and products.
 * Serializable so a whole order can be handed to another screen.
 */
package com.miravia.travel.bean;

import java.io.Serializable;
import java.util.List;

public class OrderInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String orderId;
    private String orderNumber;
    private String orderAmount;
    private String orderScore;
    /**
     * The status is a String, unlike the int status codes in OrderDetailsBean.ProductListBean.
     */
    private String orderStatus;
    private String sellerName;
    private long createTime;
    /**
     * Serializing the order also requires every element of this list to be Serializable.
     */
    private List<OrderProductInfo> productList;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getOrderScore() {
        return orderScore;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getSellerName() {
        return sellerName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public List<OrderProductInfo> getProductList() {
        return productList;
    }
}
