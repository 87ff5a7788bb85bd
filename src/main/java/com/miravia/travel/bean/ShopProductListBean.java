/*
 * Holds one product record as plain mutable state: each field is private and is reached through
 * its own getter and setter, which read or overwrite that field alone. No method depends on
 * another, so calls can come in any order and a setter's value shows in later getter calls at
 * once. Most fields are typed Object, so a reader gets back exactly the reference that was stored
 * and must check its runtime type before casting. showPrice starts at zero, type and starBean
 * start at 0, and every other field starts as null.
 */
package com.miravia.travel.bean;

import java.math.BigDecimal;

public class ShopProductListBean {
    /**
     * Typed String, so unlike the Object fields a read needs no cast; it stays null until
     * setProductId is called.
     */
    private String productId;
    /**
     * Declared as Object, so any value can be stored here, whether a number, a string or null, and
     * getCreateTime returns it unchanged; the same holds for each other Object field below.
     */
    private Object createTime;
    private Object createBy;
    private Object updateTime;
    private Object updateBy;
    private Object productNumber;
    private Object labelId;
    private Object distributionId;
    private Object categoryId;
    private Object unit;
    /**
     * One of the few String fields; it is null on a fresh instance, so callers must handle a
     * missing name.
     */
    private String name;
    private Object sourceDayMax;
    private Object tgMaxNum;
    private Object sourceDdMax;
    /**
     * Held as String rather than a number, so any arithmetic needs parsing by the caller, and
     * Double.parseDouble throws on null or non-numeric text.
     */
    private String showScore;
    /**
     * Starts at BigDecimal.ZERO, so a bean whose price was never set reports 0 instead of null;
     * BigDecimal is immutable, so every instance can share the one ZERO object.
     */
    private BigDecimal showPrice = BigDecimal.ZERO;
    private Object introduce;
    /**
     * The main image is a String while picImg1 through picImg5 are Object, so only this one can be
     * used as text without a cast or a conversion.
     */
    private String picImg;
    private Object picImg1;
    private Object picImg2;
    private Object picImg3;
    private Object picImg4;
    private Object picImg5;
    private Object showInTop;
    private Object showInNav;
    private Object showInHot;
    private Object showInShelve;
    private Object showInLimit;
    private Object payInType;
    private Object shelveTime;
    private Object shelveBy;
    private Object searchKey;
    private Object pageTitle;
    private Object pageDescription;
    private Object pageKeyword;
    private Object remarks;
    /**
     * Primitive int, so it can never be null and reads 0 until setType stores another value; an
     * unset type therefore looks the same as an explicit 0.
     */
    private int type;
    private Object peopleNum;
    private Object roomNum;
    private Object wcNum;
    private Object bedNum;
    private Object startdate;
    private Object enddate;
    private Object userMsg;
    private Object productPhone;
    private Object provinceName;
    private Object cityName;
    private Object districtName;
    private Object productAdress;
    private Object userId;
    private Object notesBuy;
    private Object status;
    private Object auditUserId;
    private Object auditTime;
    private Object proportions;
    private Object auditFailReason;
    /**
     * Also a primitive int defaulting to 0, unlike most neighbouring fields, so an unset value
     * reads as 0 rather than null.
     */
    private int starBean;
    private Object repertoryId;

    public String getProductId() {
        return productId;
    }

    /**
     * Stores the argument without checks, so null or an empty string replaces any earlier id.
     */
    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * Returns whatever object was stored, with static type Object; a caller expecting, say, a Long
     * must test with instanceof before casting or risk a ClassCastException.
     */
    public Object getCreateTime() {
        return createTime;
    }

    /**
     * Accepts any object, including null, with no type check; a later getCreateTime returns this
     * same reference.
     */
    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    public Object getCreateBy() {
        return createBy;
    }

    public void setCreateBy(Object createBy) {
        this.createBy = createBy;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public Object getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(Object updateBy) {
        this.updateBy = updateBy;
    }

    public Object getProductNumber() {
        return productNumber;
    }

    public void setProductNumber(Object productNumber) {
        this.productNumber = productNumber;
    }

    public Object getLabelId() {
        return labelId;
    }

    public void setLabelId(Object labelId) {
        this.labelId = labelId;
    }

    public Object getDistributionId() {
        return distributionId;
    }

    public void setDistributionId(Object distributionId) {
        this.distributionId = distributionId;
    }

    public Object getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Object categoryId) {
        this.categoryId = categoryId;
    }

    public Object getUnit() {
        return unit;
    }

    public void setUnit(Object unit) {
        this.unit = unit;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getSourceDayMax() {
        return sourceDayMax;
    }

    public void setSourceDayMax(Object sourceDayMax) {
        this.sourceDayMax = sourceDayMax;
    }

    public Object getTgMaxNum() {
        return tgMaxNum;
    }

    public void setTgMaxNum(Object tgMaxNum) {
        this.tgMaxNum = tgMaxNum;
    }

    public Object getSourceDdMax() {
        return sourceDdMax;
    }

    public void setSourceDdMax(Object sourceDdMax) {
        this.sourceDdMax = sourceDdMax;
    }

    public String getShowScore() {
        return showScore;
    }

    public void setShowScore(String showScore) {
        this.showScore = showScore;
    }

    /**
     * Returns BigDecimal.ZERO on a fresh bean and returns null only after setShowPrice(null),
     * since nothing else clears the initial zero.
     */
    public BigDecimal getShowPrice() {
        return showPrice;
    }

    /**
     * Replaces the stored price and can also store null, which removes the zero default; a later
     * getShowPrice().add(x) then throws NullPointerException.
     */
    public void setShowPrice(BigDecimal showPrice) {
        this.showPrice = showPrice;
    }

    public Object getIntroduce() {
        return introduce;
    }

    public void setIntroduce(Object introduce) {
        this.introduce = introduce;
    }

    /**
     * Returns the main image as a String, null until setPicImg runs.
     */
    public String getPicImg() {
        return picImg;
    }

    public void setPicImg(String picImg) {
        this.picImg = picImg;
    }

    /**
     * Returns an Object, unlike getPicImg, so the caller must convert it; String.valueOf on a null
     * field yields the text "null", not an empty string.
     */
    public Object getPicImg1() {
        return picImg1;
    }

    public void setPicImg1(Object picImg1) {
        this.picImg1 = picImg1;
    }

    public Object getPicImg2() {
        return picImg2;
    }

    public void setPicImg2(Object picImg2) {
        this.picImg2 = picImg2;
    }

    public Object getPicImg3() {
        return picImg3;
    }

    public void setPicImg3(Object picImg3) {
        this.picImg3 = picImg3;
    }

    public Object getPicImg4() {
        return picImg4;
    }

    public void setPicImg4(Object picImg4) {
        this.picImg4 = picImg4;
    }

    public Object getPicImg5() {
        return picImg5;
    }

    public void setPicImg5(Object picImg5) {
        this.picImg5 = picImg5;
    }

    public Object getShowInTop() {
        return showInTop;
    }

    public void setShowInTop(Object showInTop) {
        this.showInTop = showInTop;
    }

    public Object getShowInNav() {
        return showInNav;
    }

    public void setShowInNav(Object showInNav) {
        this.showInNav = showInNav;
    }

    public Object getShowInHot() {
        return showInHot;
    }

    public void setShowInHot(Object showInHot) {
        this.showInHot = showInHot;
    }

    public Object getShowInShelve() {
        return showInShelve;
    }

    public void setShowInShelve(Object showInShelve) {
        this.showInShelve = showInShelve;
    }

    public Object getShowInLimit() {
        return showInLimit;
    }

    public void setShowInLimit(Object showInLimit) {
        this.showInLimit = showInLimit;
    }

    public Object getPayInType() {
        return payInType;
    }

    public void setPayInType(Object payInType) {
        this.payInType = payInType;
    }

    public Object getShelveTime() {
        return shelveTime;
    }

    public void setShelveTime(Object shelveTime) {
        this.shelveTime = shelveTime;
    }

    public Object getShelveBy() {
        return shelveBy;
    }

    public void setShelveBy(Object shelveBy) {
        this.shelveBy = shelveBy;
    }

    public Object getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(Object searchKey) {
        this.searchKey = searchKey;
    }

    public Object getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(Object pageTitle) {
        this.pageTitle = pageTitle;
    }

    public Object getPageDescription() {
        return pageDescription;
    }

    public void setPageDescription(Object pageDescription) {
        this.pageDescription = pageDescription;
    }

    public Object getPageKeyword() {
        return pageKeyword;
    }

    public void setPageKeyword(Object pageKeyword) {
        this.pageKeyword = pageKeyword;
    }

    public Object getRemarks() {
        return remarks;
    }

    public void setRemarks(Object remarks) {
        this.remarks = remarks;
    }

    /**
     * Returns the primitive value, so no null check is needed; 0 means either an explicit 0 or a
     * type that was never set.
     */
    public int getType() {
        return type;
    }

    /**
     * Any int is accepted; no range is enforced, so negative values are stored as given.
     */
    public void setType(int type) {
        this.type = type;
    }

    public Object getPeopleNum() {
        return peopleNum;
    }

    public void setPeopleNum(Object peopleNum) {
        this.peopleNum = peopleNum;
    }

    public Object getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(Object roomNum) {
        this.roomNum = roomNum;
    }

    public Object getWcNum() {
        return wcNum;
    }

    public void setWcNum(Object wcNum) {
        this.wcNum = wcNum;
    }

    public Object getBedNum() {
        return bedNum;
    }

    public void setBedNum(Object bedNum) {
        this.bedNum = bedNum;
    }

    public Object getStartdate() {
        return startdate;
    }

    public void setStartdate(Object startdate) {
        this.startdate = startdate;
    }

    public Object getEnddate() {
        return enddate;
    }

    public void setEnddate(Object enddate) {
        this.enddate = enddate;
    }

    public Object getUserMsg() {
        return userMsg;
    }

    public void setUserMsg(Object userMsg) {
        this.userMsg = userMsg;
    }

    public Object getProductPhone() {
        return productPhone;
    }

    public void setProductPhone(Object productPhone) {
        this.productPhone = productPhone;
    }

    public Object getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(Object provinceName) {
        this.provinceName = provinceName;
    }

    public Object getCityName() {
        return cityName;
    }

    public void setCityName(Object cityName) {
        this.cityName = cityName;
    }

    public Object getDistrictName() {
        return districtName;
    }

    public void setDistrictName(Object districtName) {
        this.districtName = districtName;
    }

    public Object getProductAdress() {
        return productAdress;
    }

    public void setProductAdress(Object productAdress) {
        this.productAdress = productAdress;
    }

    public Object getUserId() {
        return userId;
    }

    public void setUserId(Object userId) {
        this.userId = userId;
    }

    public Object getNotesBuy() {
        return notesBuy;
    }

    public void setNotesBuy(Object notesBuy) {
        this.notesBuy = notesBuy;
    }

    public Object getStatus() {
        return status;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    public Object getAuditUserId() {
        return auditUserId;
    }

    public void setAuditUserId(Object auditUserId) {
        this.auditUserId = auditUserId;
    }

    public Object getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(Object auditTime) {
        this.auditTime = auditTime;
    }

    public Object getProportions() {
        return proportions;
    }

    public void setProportions(Object proportions) {
        this.proportions = proportions;
    }

    public Object getAuditFailReason() {
        return auditFailReason;
    }

    public void setAuditFailReason(Object auditFailReason) {
        this.auditFailReason = auditFailReason;
    }

    /**
     * Like getType, returns 0 until setStarBean stores another value.
     */
    public int getStarBean() {
        return starBean;
    }

    public void setStarBean(int starBean) {
        this.starBean = starBean;
    }

    public Object getRepertoryId() {
        return repertoryId;
    }

    /**
     * Like every setter, this touches only its own field, so setting fields in any order gives the
     * same final state.
     */
    public void setRepertoryId(Object repertoryId) {
        this.repertoryId = repertoryId;
    }
}
