/*
 * Holds one record's fields as a mutable bean: a getter and a setter per field, no logic and no
 * dependence between fields, so setters may be called in any order. Nearly every field is typed
 * Object, so values are stored and returned unchanged, of whatever runtime type was supplied, and
 * null stays null. Only userId, userName, picImg and mtwjImg are Strings and consumptionPerson is
 * an int, the single primitive, which reads 0 when unset.
 */
package com.miravia.travel.bean;

/**
 * Has only the implicit no-argument constructor and no Gson annotations; it is not Serializable
 * and defines no equals or hashCode.
 */
public class ScenicDetailListBean {

    /**
     * A String here but an int in ProductDetailBean and RecommendProductInfo, so copying it there
     * needs Integer.parseInt, which throws NumberFormatException for text such as "12a" and for
     * null.
     */
    private String userId;
    private Object organizationId;
    private Object loginName;
    /**
     * loginPassword and salt are plain Object fields; this bean passes them through its getters
     * and setters without transforming them.
     */
    private Object loginPassword;
    private Object salt;
    private String userName;
    private Object realName;
    private Object sex;
    private Object age;
    /**
     * picImg and mtwjImg are the only String-typed images; every other image field here is Object
     * and needs a cast before string use.
     */
    private String picImg;
    private Object type;
    private Object status;
    private Object isRecommend;
    private Object star;
    private Object email;
    private Object msg;
    private Object telephone;
    private Object lastLoginTime;
    private Object lastLoginIp;
    private Object createTime;
    private Object createBy;
    private Object updateTime;
    private Object updateBy;
    private Object yjzzImg;
    private Object wsxkImg;
    private String mtwjImg;
    private Object sfz1Img;
    private Object sfz2Img;
    private Object scenicId;
    private Object sfznum;
    private Object score;
    private Object money;
    private Object businessHours;
    private Object qqId;
    private Object weixinId;
    private Object proportions;
    /**
     * shopImgOne, shopIntroduceOne and the Two and Three variants form three pairs of independent
     * Object fields, and nothing requires an image and its introduction to be set together.
     */
    private Object shopImgOne;
    private Object shopIntroduceOne;
    private Object shopImgTwo;
    private Object shopIntroduceTwo;
    private Object shopImgThree;
    private Object shopIntroduceThree;
    private Object bankCard;
    private Object auditFailReason;
    private Object auditUserId;
    private Object auditTime;
    private Object shopAddress;
    /**
     * The only primitive field, so it reads 0 until setConsumptionPerson runs and 0 cannot be told
     * apart from unset.
     */
    private int consumptionPerson;
    private Object backgroundImg;
    /**
     * Typed Object here while ProductDetailBean uses int for the same name, so reading it as a
     * number needs a type check and a cast.
     */
    private Object starBean;

    /**
     * Returns the String as stored; it is null until setUserId runs.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Object getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Object organizationId) {
        this.organizationId = organizationId;
    }

    public Object getLoginName() {
        return loginName;
    }

    public void setLoginName(Object loginName) {
        this.loginName = loginName;
    }

    /**
     * Returns whatever object was stored, without any conversion.
     */
    public Object getLoginPassword() {
        return loginPassword;
    }

    public void setLoginPassword(Object loginPassword) {
        this.loginPassword = loginPassword;
    }

    public Object getSalt() {
        return salt;
    }

    public void setSalt(Object salt) {
        this.salt = salt;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Object getRealName() {
        return realName;
    }

    public void setRealName(Object realName) {
        this.realName = realName;
    }

    public Object getSex() {
        return sex;
    }

    public void setSex(Object sex) {
        this.sex = sex;
    }

    public Object getAge() {
        return age;
    }

    public void setAge(Object age) {
        this.age = age;
    }

    public String getPicImg() {
        return picImg;
    }

    public void setPicImg(String picImg) {
        this.picImg = picImg;
    }

    public Object getType() {
        return type;
    }

    public void setType(Object type) {
        this.type = type;
    }

    public Object getStatus() {
        return status;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    public Object getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(Object isRecommend) {
        this.isRecommend = isRecommend;
    }

    public Object getEmail() {
        return email;
    }

    public void setEmail(Object email) {
        this.email = email;
    }

    public Object getMsg() {
        return msg;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public Object getTelephone() {
        return telephone;
    }

    public void setTelephone(Object telephone) {
        this.telephone = telephone;
    }

    public Object getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(Object lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public Object getLastLoginIp() {
        return lastLoginIp;
    }

    public void setLastLoginIp(Object lastLoginIp) {
        this.lastLoginIp = lastLoginIp;
    }

    public Object getCreateTime() {
        return createTime;
    }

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

    /**
     * Like the other Object image getters, returns null until set and otherwise the stored object
     * of whatever type it was given.
     */
    public Object getYjzzImg() {
        return yjzzImg;
    }

    public void setYjzzImg(Object yjzzImg) {
        this.yjzzImg = yjzzImg;
    }

    public Object getWsxkImg() {
        return wsxkImg;
    }

    public void setWsxkImg(Object wsxkImg) {
        this.wsxkImg = wsxkImg;
    }

    /**
     * Returns a String directly, unlike the neighbouring image getters, so it needs no cast.
     */
    public String getMtwjImg() {
        return mtwjImg;
    }

    public void setMtwjImg(String mtwjImg) {
        this.mtwjImg = mtwjImg;
    }

    public Object getSfz1Img() {
        return sfz1Img;
    }

    public void setSfz1Img(Object sfz1Img) {
        this.sfz1Img = sfz1Img;
    }

    public Object getSfz2Img() {
        return sfz2Img;
    }

    public void setSfz2Img(Object sfz2Img) {
        this.sfz2Img = sfz2Img;
    }

    public Object getScenicId() {
        return scenicId;
    }

    public void setScenicId(Object scenicId) {
        this.scenicId = scenicId;
    }

    public Object getSfznum() {
        return sfznum;
    }

    public void setSfznum(Object sfznum) {
        this.sfznum = sfznum;
    }

    /**
     * The getters do not follow field declaration order; for example bankCard's accessors sit
     * after sfznum's, though the field is declared near the end.
     */
    public Object getBankCard() {
        return bankCard;
    }

    public void setBankCard(Object bankCard) {
        this.bankCard = bankCard;
    }

    /**
     * Returns the Object star field, null when unset.
     */
    public Object getStar() {
        return star;
    }

    public void setStar(Object star) {
        this.star = star;
    }

    public Object getScore() {
        return score;
    }

    public void setScore(Object score) {
        this.score = score;
    }

    public Object getMoney() {
        return money;
    }

    public void setMoney(Object money) {
        this.money = money;
    }

    public Object getBusinessHours() {
        return businessHours;
    }

    public void setBusinessHours(Object businessHours) {
        this.businessHours = businessHours;
    }

    public Object getQqId() {
        return qqId;
    }

    public void setQqId(Object qqId) {
        this.qqId = qqId;
    }

    public Object getWeixinId() {
        return weixinId;
    }

    public void setWeixinId(Object weixinId) {
        this.weixinId = weixinId;
    }

    public Object getProportions() {
        return proportions;
    }

    public void setProportions(Object proportions) {
        this.proportions = proportions;
    }

    public Object getShopImgOne() {
        return shopImgOne;
    }

    public void setShopImgOne(Object shopImgOne) {
        this.shopImgOne = shopImgOne;
    }

    public Object getShopIntroduceOne() {
        return shopIntroduceOne;
    }

    public void setShopIntroduceOne(Object shopIntroduceOne) {
        this.shopIntroduceOne = shopIntroduceOne;
    }

    public Object getShopImgTwo() {
        return shopImgTwo;
    }

    public void setShopImgTwo(Object shopImgTwo) {
        this.shopImgTwo = shopImgTwo;
    }

    public Object getShopIntroduceTwo() {
        return shopIntroduceTwo;
    }

    public void setShopIntroduceTwo(Object shopIntroduceTwo) {
        this.shopIntroduceTwo = shopIntroduceTwo;
    }

    public Object getShopImgThree() {
        return shopImgThree;
    }

    public void setShopImgThree(Object shopImgThree) {
        this.shopImgThree = shopImgThree;
    }

    public Object getShopIntroduceThree() {
        return shopIntroduceThree;
    }

    public void setShopIntroduceThree(Object shopIntroduceThree) {
        this.shopIntroduceThree = shopIntroduceThree;
    }

    public Object getAuditFailReason() {
        return auditFailReason;
    }

    public void setAuditFailReason(Object auditFailReason) {
        this.auditFailReason = auditFailReason;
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

    public Object getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(Object shopAddress) {
        this.shopAddress = shopAddress;
    }

    /**
     * Returns 0 when never set, because the backing field is an int.
     */
    public int getConsumptionPerson() {
        return consumptionPerson;
    }

    public void setConsumptionPerson(int consumptionPerson) {
        this.consumptionPerson = consumptionPerson;
    }

    public Object getBackgroundImg() {
        return backgroundImg;
    }

    public void setBackgroundImg(Object backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    /**
     * Returns an Object, so callers comparing it with ProductDetailBean's int starBean must cast
     * and handle null.
     */
    public Object getStarBean() {
        return starBean;
    }

    /**
     * Stores any object, including null, overwriting the previous value without a check.
     */
    public void setStarBean(Object starBean) {
        this.starBean = starBean;
    }
}
