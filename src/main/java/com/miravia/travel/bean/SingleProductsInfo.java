/*
 * Read-only record of one product: its ids, unit, name, two max values, the score and price to
 * display, an introduction, up to six images, and an owning user id. Every field is private with
 * only a getter, so values come solely from reflection-based filling.
 */
package com.miravia.travel.bean;

public class SingleProductsInfo {
    private String productId;
    private String productNumber;
    private String labelId;
    private String distributionId;
    private String categoryId;
    private String unit;
    private String name;
    /**
     * These two max values are kept as strings, so any numeric limit has to be parsed by the
     * caller before use.
     */
    private String sourceDayMax;
    private String sourceDdMax;
    /**
     * Score and price are also strings rather than numbers; a caller doing arithmetic must parse
     * them and handle text that is not a number.
     */
    private String showScore;
    private String showPrice;
    private String introduce;
    /**
     * Six separate image slots from picImg to picImg5; any of them may be null when the data omits
     * it.
     */
    private String picImg;
    private String picImg1;
    private String picImg2;
    private String picImg3;
    private String picImg4;
    private String picImg5;
    /**
     * Unlike the string ids above, this one is an int, so it reads 0 rather than null when absent.
     */
    private int userId;

    public String getProductId() {
        return productId;
    }

    public String getProductNumber() {
        return productNumber;
    }

    public String getLabelId() {
        return labelId;
    }

    public String getDistributionId() {
        return distributionId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getUnit() {
        return unit;
    }

    public String getName() {
        return name;
    }

    public String getSourceDayMax() {
        return sourceDayMax;
    }

    public String getSourceDdMax() {
        return sourceDdMax;
    }

    public String getShowScore() {
        return showScore;
    }

    public String getShowPrice() {
        return showPrice;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getPicImg() {
        return picImg;
    }

    public String getPicImg1() {
        return picImg1;
    }

    public String getPicImg2() {
        return picImg2;
    }

    public String getPicImg3() {
        return picImg3;
    }

    public String getPicImg4() {
        return picImg4;
    }

    public String getPicImg5() {
        return picImg5;
    }

    public int getUserId() {
        return userId;
    }
}
