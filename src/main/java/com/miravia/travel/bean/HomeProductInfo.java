/*
 * Describes one product as shown on the home screen. Gson builds it from the JSON keys named in
 * each @SerializedName annotation. Every field is a String, including the score, the day count and
 * the flags, so the caller must parse any value it compares or computes with. Besides the standard
 * image there are five numbered image slots. The class is Serializable with a fixed
 * serialVersionUID, so instances can pass through Java serialization.
 */
package com.miravia.travel.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomeProductInfo implements Serializable {

    /**
     * Fixed at 1 so that serialized forms stay readable after compatible edits; changing it makes
     * instances serialized earlier fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 产品id
     */
    @SerializedName("productId")
    @Expose
    private String productId;

    /**
     * 产品种类
     */
    @SerializedName("kind")
    @Expose
    private String kind;

    /**
     * 产品名称
     */
    @SerializedName("name")
    @Expose
    private String name;

    /**
     * 提前多少天报名
     */
    @SerializedName("sourceDayMax")
    @Expose
    private String sourceDayMax;

    /**
     * 报名截至时间点(时分)
     */
    @SerializedName("sourceDdMax")
    @Expose
    private String sourceDdMax;

    /**
     * 产品评分
     */
    @SerializedName("showScore")
    @Expose
    private String showScore;

    /**
     * 标准图
     */
    @SerializedName("picImg")
    @Expose
    private String picImg;

    /**
     * These are five extra image slots beyond the standard image. Each is null when its key is
     * missing from the JSON, so display code has to skip null slots rather than assume all five
     * exist.
     */
    @SerializedName("picImg1")
    @Expose
    private String picImg1;

    @SerializedName("picImg2")
    @Expose
    private String picImg2;

    @SerializedName("picImg3")
    @Expose
    private String picImg3;

    @SerializedName("picImg4")
    @Expose
    private String picImg4;

    @SerializedName("picImg5")
    @Expose
    private String picImg5;

    /**
     * 是否在商品橱窗展示
     */
    @SerializedName("showInShelve")
    @Expose
    private String showInShelve;

    /**
     * 可用积分兑换
     */
    @SerializedName("payInType")
    @Expose
    private String payInType;

    /**
     * 项目上架时间
     */
    @SerializedName("shelveBy")
    @Expose
    private String shelveBy;

    /**
     * 产品介绍
     */
    @SerializedName("introduce")
    @Expose
    private String introduce;

    /**
     * 报名开始时间
     */
    @SerializedName("startdate")
    @Expose
    private String startdate;

    /**
     * 报名截至时间
     */
    @SerializedName("enddate")
    @Expose
    private String enddate;

    public String getPicImg1() {
        return picImg1;
    }

    public void setPicImg1(String picImg1) {
        this.picImg1 = picImg1;
    }

    public String getPicImg2() {
        return picImg2;
    }

    public void setPicImg2(String picImg2) {
        this.picImg2 = picImg2;
    }

    public String getPicImg3() {
        return picImg3;
    }

    public void setPicImg3(String picImg3) {
        this.picImg3 = picImg3;
    }

    public String getPicImg4() {
        return picImg4;
    }

    public void setPicImg4(String picImg4) {
        this.picImg4 = picImg4;
    }

    public String getPicImg5() {
        return picImg5;
    }

    public void setPicImg5(String picImg5) {
        this.picImg5 = picImg5;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returned as raw text, so turning it into a day count means parsing; a null or non-numeric
     * value from the server passes through unchanged.
     */
    public String getSourceDayMax() {
        return sourceDayMax;
    }

    public void setSourceDayMax(String sourceDayMax) {
        this.sourceDayMax = sourceDayMax;
    }

    /**
     * Holds the hour-and-minute cut-off as text in whatever form the server sends; nothing here
     * parses or checks it.
     */
    public String getSourceDdMax() {
        return sourceDdMax;
    }

    public void setSourceDdMax(String sourceDdMax) {
        this.sourceDdMax = sourceDdMax;
    }

    public String getShowScore() {
        return showScore;
    }

    public void setShowScore(String showScore) {
        this.showScore = showScore;
    }

    public String getPicImg() {
        return picImg;
    }

    public void setPicImg(String picImg) {
        this.picImg = picImg;
    }

    /**
     * This flag is kept as text, unlike the int showInShelve in IntegralProductInfo, so checks on
     * it here compare strings rather than numbers.
     */
    public String getShowInShelve() {
        return showInShelve;
    }

    public void setShowInShelve(String showInShelve) {
        this.showInShelve = showInShelve;
    }

    public String getPayInType() {
        return payInType;
    }

    public void setPayInType(String payInType) {
        this.payInType = payInType;
    }

    public String getShelveBy() {
        return shelveBy;
    }

    public void setShelveBy(String shelveBy) {
        this.shelveBy = shelveBy;
    }

    /**
     * Dates stay as strings, so ordering a start against an end needs parsing first; a plain
     * string comparison only holds for a fixed-width format.
     */
    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }
}
