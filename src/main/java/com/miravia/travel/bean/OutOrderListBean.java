/*
 * An after-sales entry: id, shop name and phone, product name and image, reason, status, amount
 * paid and creation time. Everything except the time is a String.
 */
package com.miravia.travel.bean;

public class OutOrderListBean {
    private String id;
    private String shopName;
    private String shopTelePhone;
    private String productName;
    private String productImg;
    private String afterSalesReason;
    private String status;
    private String payAmount;
    /**
     * The only non-String field; it reads 0 when unset.
     */
    private long createTime;

    public String getId() {
        return id;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopTelePhone() {
        return shopTelePhone;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductImg() {
        return productImg;
    }

    public String getAfterSalesReason() {
        return afterSalesReason;
    }

    public String getStatus() {
        return status;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public long getCreateTime() {
        return createTime;
    }
}
