/*
 * An advert record holding an id and an image value, readable only.
 */
package com.miravia.travel.bean;

public class AdInfo {
    private String advertId;
    private String picImg;

    public String getAdvertId() {
        return advertId;
    }

    public String getPicImg() {
        return picImg;
    }
}
