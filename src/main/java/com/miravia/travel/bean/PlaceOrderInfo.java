/*
 * The answer to placing an order, holding only the new order's id.
 */
package com.miravia.travel.bean;

public class PlaceOrderInfo {
    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}
