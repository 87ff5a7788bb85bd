/*
 * One order in full: number, amount, seller and contact details, address, creation time and its
 * products. Each ProductListBean keeps a product's name, image, price, points and coupon code as
 * Strings. Its count, type, status and after-sales status are ints.
 */
package com.miravia.travel.bean;

import java.util.List;

public class OrderDetailsBean {
    private String orderNumber;
    private String orderAmount;
    private String sellerName;
    private String sellerPhone;
    private String contactName;
    private String contactPhone;
    private String userAdress;
    /**
     * A long, unlike the String times in CommentInfo, so callers format it themselves.
     */
    private long createTime;
    /**
     * Returned as stored and null unless provided.
     */
    private List<ProductListBean> productList;

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getSellerName() {
        return sellerName;
    }

    public String getSellerPhone() {
        return sellerPhone;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getUserAdress() {
        return userAdress;
    }

    public long getCreateTime() {
        return createTime;
    }

    public List<ProductListBean> getProductList() {
        return productList;
    }

    public static class ProductListBean {
        private String productName;
        private String picImg;
        private String productPrice;
        private String productScore;
        private String score;
        private String couponCode;
        /**
         * These four ints stay 0 when unset, so an absent value cannot be told apart from a real
         * 0.
         */
        private int productCount;
        private int productType;
        private int status;
        private int afterSalesStatus;

        public String getProductName() {
            return productName;
        }

        public String getPicImg() {
            return picImg;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public String getProductScore() {
            return productScore;
        }

        public String getScore() {
            return score;
        }

        public String getCouponCode() {
            return couponCode;
        }

        public int getProductCount() {
            return productCount;
        }

        public int getProductType() {
            return productType;
        }

        public int getStatus() {
            return status;
        }

        public int getAfterSalesStatus() {
            return afterSalesStatus;
        }
    }
}
