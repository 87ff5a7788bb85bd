package com.miravia.travel.bean;

/**
 * getOrderById answers the same order record as getOrderDetails.
 */
public class OrderDetail extends OrderDetailsBean {
}
