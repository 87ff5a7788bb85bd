/*
 * A city entry with a display name and an image value, both readable only.
 */
package com.miravia.travel.bean;

public class CityListBean {
    private String name;
    private String picImg;

    public String getName() {
        return name;
    }

    public String getPicImg() {
        return picImg;
    }
}
