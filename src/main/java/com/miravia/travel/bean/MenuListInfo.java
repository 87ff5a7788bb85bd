/*
 * Holds one entry of a menu list: a user name, a real name, a picture, a scene name and a star
 * rating. Gson fills each field from the JSON key in its annotation.
 */
package com.miravia.travel.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MenuListInfo {

    /**
     * 用户名
     */
    @SerializedName("userName")
    @Expose
    private String userName;

    /**
     * 真实姓名
     */
    @SerializedName("realName")
    @Expose
    private String realName;

    /**
     * 图片
     */
    @SerializedName("picImg")
    @Expose
    private String picImg;

    /**
     * 景点名
     */
    @SerializedName("sceneName")
    @Expose
    private String sceneName;

    /**
     * 星级
     */
    @SerializedName("star")
    @Expose
    private int star;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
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

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    /**
     * Returns 0 when the JSON lacks a star key, because Gson leaves an absent int at its default,
     * so a rating of 0 and a missing rating look the same.
     */
    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }
}
