/*
 * Holds one product line of an order: a status code, name, price, points figure, count, comment
 * and after-sales states, an image path and two ids. It is a plain Serializable class without Gson
 * annotations. Instances are built through a ten-argument constructor, and the coupon code and
 * product type are set afterwards through setters.
 */
package com.miravia.travel.bean;

import java.io.Serializable;

public class OrderProductInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 订单状态
     */
    private int status;
    /**
     * 产品名称
     */
    private String productName;

    /**
     * 产品价格
     */
    private float productPrice;

    /**
     * 积分兑换
     */
    private float productScore;

    /**
     * 数量
     */
    private int productCount;

    /**
     * 评论状态
     */
    private int commentStatus;

    /**
     * 图片路径
     */
    private String picImg;

    /**
     * 产品id
     */
    private String productId;
    /**
     * 订单产品Id
     */
    private String orderProductId;

    /**
     * 售后状态
     */
    private int afterSalesStatus;

    /**
     * couponCode and productType are not constructor parameters, so they stay null until their
     * setters run.
     */
    private String couponCode;

    private String productType;

    /**
     * Status, comment status and after-sales status are separate int codes; this class does not
     * define what their values mean, and each holds whatever the constructor or a setter last gave
     * it.
     */
    public int getAfterSalesStatus() {
        return afterSalesStatus;
    }

    public void setAfterSalesStatus(int afterSalesStatus) {
        this.afterSalesStatus = afterSalesStatus;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Neighbouring parameters of the same type compile even when swapped, such as productPrice and
     * productScore or productId and orderProductId, so arguments must follow the declared order.
     * Status comes first in the list but is assigned last; this changes nothing, since the
     * assignments do not depend on each other.
     */
    public OrderProductInfo(int status, String productName, float productPrice, float productScore, int productCount, int commentStatus, String picImg, String productId, String orderProductId, int afterSalesStatus) {
        this.productName = productName;
        this.productPrice = productPrice;
        this.productScore = productScore;
        this.productCount = productCount;
        this.commentStatus = commentStatus;
        this.picImg = picImg;
        this.productId = productId;
        this.orderProductId = orderProductId;
        this.status = status;
        this.afterSalesStatus = afterSalesStatus;

    }

    public String getOrderProductId() {
        return orderProductId;
    }

    public void setOrderProductId(String orderProductId) {
        this.orderProductId = orderProductId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public float getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(float productPrice) {
        this.productPrice = productPrice;
    }

    /**
     * Holds the points figure separately from productPrice; neither value is multiplied by
     * productCount here, so working out a line total is left to the caller.
     */
    public float getProductScore() {
        return productScore;
    }

    public void setProductScore(float productScore) {
        this.productScore = productScore;
    }

    public int getProductCount() {
        return productCount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public int getCommentStatus() {
        return commentStatus;
    }

    public void setCommentStatus(int commentStatus) {
        this.commentStatus = commentStatus;
    }

    public String getPicImg() {
        return picImg;
    }

    public void setPicImg(String picImg) {
        this.picImg = picImg;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
