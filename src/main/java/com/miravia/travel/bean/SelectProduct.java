/*
 * Built either through the long constructor or empty and then filled by initData from a
 * SingleProductsInfo. Count and total are set on their own through their setters. Serializable so
 * a chosen product can be passed between screens. Most copied fields have no getter.
 */
package com.miravia.travel.bean;

import java.io.Serializable;

/**
 * A product put into the order: a copy of the product record plus the chosen count and total.
 */
public class SelectProduct implements Serializable {
    private static final long serialVersionUID = 1L;

    private String productId;
    private String productNumber;
    private String labelId;
    private String distributionId;
    private String categoryId;
    private String unit;
    private String name;
    /**
     * Both limits are copied as given, and nothing here checks count against them.
     */
    private String sourceDayMax;
    private String sourceDdMax;
    private String showScore;
    private String showPrice;
    private String introduce;
    private String picImg;
    private int count;
    /**
     * A String that nothing here derives from count, so a change of count needs a matching
     * setTotal.
     */
    private String total;
    private int userId;

    /**
     * Needed for the initData path, which fills an empty object.
     */
    public SelectProduct() {
    }

    /**
     * @param reserved every caller passes "" here; it is not kept
     */
    public SelectProduct(String productId, String productNumber, String labelId, String distributionId, String categoryId,
                         String unit, String name, String sourceDayMax, String sourceDdMax, String showScore, String showPrice,
                         String introduce, String picImg, String reserved, int count, String total, int userId) {
        this.productId = productId;
        this.productNumber = productNumber;
        this.labelId = labelId;
        this.distributionId = distributionId;
        this.categoryId = categoryId;
        this.unit = unit;
        this.name = name;
        this.sourceDayMax = sourceDayMax;
        this.sourceDdMax = sourceDdMax;
        this.showScore = showScore;
        this.showPrice = showPrice;
        this.introduce = introduce;
        this.picImg = picImg;
        this.count = count;
        this.total = total;
        this.userId = userId;
    }

    /**
     * Copies every product field except count and total, which keep their current values. On a
     * reused object the old count survives, and on a new one count stays 0 and total null.
     */
    public void initData(SingleProductsInfo info) {
        productId = info.getProductId();
        productNumber = info.getProductNumber();
        labelId = info.getLabelId();
        distributionId = info.getDistributionId();
        categoryId = info.getCategoryId();
        unit = info.getUnit();
        name = info.getName();
        sourceDayMax = info.getSourceDayMax();
        sourceDdMax = info.getSourceDdMax();
        showScore = info.getShowScore();
        showPrice = info.getShowPrice();
        introduce = info.getIntroduce();
        picImg = info.getPicImg();
        userId = info.getUserId();
    }

    public String getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    public String getShowScore() {
        return showScore;
    }

    public String getShowPrice() {
        return showPrice;
    }

    public String getPicImg() {
        return picImg;
    }

    public int getCount() {
        return count;
    }

    /**
     * No range check: zero or a negative count is stored as is.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public int getUserId() {
        return userId;
    }
}
