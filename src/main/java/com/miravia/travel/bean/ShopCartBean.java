/*
 * Read-only record of one cart line: product id and name, image, price and a starBean amount. With
 * no setters or constructor, its fields can be filled only by reflection, such as JSON parsing.
 */
package com.miravia.travel.bean;

public class ShopCartBean {
    private String id;
    private String productId;
    private String productName;
    private String picImg;
    private double price;
    private double starBean;

    public String getId() {
        return id;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getPicImg() {
        return picImg;
    }

    public double getPrice() {
        return price;
    }

    public double getStarBean() {
        return starBean;
    }
}
