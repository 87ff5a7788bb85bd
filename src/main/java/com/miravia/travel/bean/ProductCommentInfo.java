/*
 * A buyer's review of a product: name, image, text, star rating and creation time. The star rating
 * is a String, so callers must parse it before using it as a number.
 */
package com.miravia.travel.bean;

public class ProductCommentInfo {
    private String buyerName;
    private String buyerPicImg;
    private String content;
    private String star;
    private String createTime;

    public String getBuyerName() {
        return buyerName;
    }

    public String getBuyerPicImg() {
        return buyerPicImg;
    }

    public String getContent() {
        return content;
    }

    public String getStar() {
        return star;
    }

    public String getCreateTime() {
        return createTime;
    }
}
