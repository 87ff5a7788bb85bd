/*
 * A merchant record, Serializable so it can travel in an Intent or Bundle. Its id, name, image,
 * message and star rating can be set. Scene name and coordinates have only getters.
 */
package com.miravia.travel.bean;

import java.io.Serializable;

public class BusinessInfo implements Serializable {
    /**
     * A fixed UID stops Java serialization from deriving one from the class shape.
     */
    private static final long serialVersionUID = 1L;

    private String userId;
    private String userName;
    private String picImg;
    private String sceneName;
    private String msg;
    private int star;
    /**
     * Latitude and longitude have no setters, so they read 0.0 unless filled when the object is
     * created.
     */
    private double lat;
    private double lng;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPicImg() {
        return picImg;
    }

    public void setPicImg(String picImg) {
        this.picImg = picImg;
    }

    public String getSceneName() {
        return sceneName;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
