/*
 * Describes a product offered for points exchange. Gson builds it from the JSON key given in each
 * field's @SerializedName annotation. The keys sourceDayMax, showScore, showInShelve and payInType
 * are typed here as numbers but as strings in HomeProductInfo, so values cannot be copied between
 * the two classes without conversion. A product also carries a creation time, a unit, a price, a
 * star rating, stock and category data, and the class is Serializable with a fixed
 * serialVersionUID.
 */
package com.miravia.travel.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IntegralProductInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 产品id
     */
    @SerializedName("productId")
    @Expose
    private String productId;

    /**
     * 创建时间
     */
    @SerializedName("createTime")
    @Expose
    private long createTime;

    /**
     * 产品份数
     */
    @SerializedName("productNumber")
    @Expose
    private int productNumber;

    /**
     * 份单位
     */
    @SerializedName("unit")
    @Expose
    private String unit;

    /**
     * 商品名称
     */
    @SerializedName("name")
    @Expose
    private String name;


    /**
     * 提前多少天报名
     */
    @SerializedName("sourceDayMax")
    @Expose
    private int sourceDayMax;

    /**
     * 预设成团数
     */
    @SerializedName("tgMaxNum")
    @Expose
    private int tgMaxNum;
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
    private float showScore;

    /**
     * 产品价格
     */
    @SerializedName("showPrice")
    @Expose
    private float showPrice;

    /**
     * 产品描述
     */
    @SerializedName("introduce")
    @Expose
    private String introduce;

    /**
     * 产品图片
     */
    @SerializedName("picImg")
    @Expose
    private String picImg;

    /**
     * 商品橱窗展示方式
     */
    @SerializedName("showInShelve")
    @Expose
    private int showInShelve;
    /**
     * 积分兑换方式
     */
    @SerializedName("payInType")
    @Expose
    private int payInType;

    /**
     * 项目上架时间
     */
    @SerializedName("shelveBy")
    @Expose
    private String shelveBy;

    /**
     * 商品关键字（用于搜索）
     */
    @SerializedName("searchKey")
    @Expose
    private String searchKey;

    /**
     * page标题
     */
    @SerializedName("pageTitle")
    @Expose
    private String pageTitle;

    /**
     * 用户id
     */
    @SerializedName("userId")
    @Expose
    private int userId;

    /**
     * 用户信息
     */
    @SerializedName("userMsg")
    @Expose
    private String userMsg;

    /**
     * 类目名称
     */
    @SerializedName("categoryName")
    @Expose
    private String categoryName;
    /**
     * 星级评分
     */
    @SerializedName("star")
    @Expose
    private int star;
    /**
     * 活动库存
     */
    @SerializedName("tg_has_num")
    @Expose
    private int tag_has_num;
    /**
     * Has no description; Gson fills it from the "showInLimit" key, and like every other int field
     * here it reads 0 when the key is absent.
     */
    @SerializedName("showInLimit")
    @Expose
    private int showInLimit;

    /**
     * productId is a String, so Gson stores a numeric id from the JSON as its text, while userId
     * below stays an int.
     */
    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * Stored as a long, so values beyond the int range, such as epoch milliseconds, fit; nothing
     * here converts the value into a date.
     */
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getProductNumber() {
        return productNumber;
    }

    public void setProductNumber(int productNumber) {
        this.productNumber = productNumber;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSourceDayMax() {
        return sourceDayMax;
    }

    public void setSourceDayMax(int sourceDayMax) {
        this.sourceDayMax = sourceDayMax;
    }

    public int getTgMaxNum() {
        return tgMaxNum;
    }

    public void setTgMaxNum(int tgMaxNum) {
        this.tgMaxNum = tgMaxNum;
    }

    /**
     * Unlike the day count, the cut-off time stays a String and is passed on exactly as the server
     * sends it.
     */
    public String getSourceDdMax() {
        return sourceDdMax;
    }

    public void setSourceDdMax(String sourceDdMax) {
        this.sourceDdMax = sourceDdMax;
    }

    /**
     * Score and price are floats, and a float holds a value like 19.9 only approximately, so
     * printing the raw value can show extra digits; round to a fixed number of decimals for
     * display.
     */
    public float getShowScore() {
        return showScore;
    }

    public void setShowScore(float showScore) {
        this.showScore = showScore;
    }

    public float getShowPrice() {
        return showPrice;
    }

    public void setShowPrice(float showPrice) {
        this.showPrice = showPrice;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getPicImg() {
        return picImg;
    }

    public void setPicImg(String picImg) {
        this.picImg = picImg;
    }

    public int getShowInShelve() {
        return showInShelve;
    }

    public void setShowInShelve(int showInShelve) {
        this.showInShelve = showInShelve;
    }

    public int getShowInLimit() {
        return showInLimit;
    }

    public void setShowInLimit(int showInLimit) {
        this.showInLimit = showInLimit;
    }

    /**
     * An int code whose meanings are not defined in this class; when the key is absent it reads 0,
     * which cannot be told apart from a real code of 0.
     */
    public int getPayInType() {
        return payInType;
    }

    public void setPayInType(int payInType) {
        this.payInType = payInType;
    }

    public String getShelveBy() {
        return shelveBy;
    }

    public void setShelveBy(String shelveBy) {
        this.shelveBy = shelveBy;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public String getUserMsg() {
        return userMsg;
    }

    public void setUserMsg(String userMsg) {
        this.userMsg = userMsg;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    /**
     * The field and its accessors say tag_has_num, but Gson reads the JSON key "tg_has_num"; the
     * field can be renamed without affecting parsing as long as the annotation keeps that key.
     */
    public int getTag_has_num() {
        return tag_has_num;
    }

    public void setTag_has_num(int tag_has_num) {
        this.tag_has_num = tag_has_num;
    }

    /**
     * An int, matching the userId type in IntegralBean, whereas productId in this class is a
     * String.
     */
    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
