/*
 * One user's account record: ids, names, picture, phone, sex, last login time and IP, score,
 * money, two linked account ids, a message and a postal address. Only userId, userName, realName,
 * picImg, telephone, sex and lastLoginTime have setters, so only these can be changed locally
 * after the record has been filled. Every other field keeps the value that reflection-based
 * parsing gave it.
 */
package com.miravia.travel.bean;

public class UserInfo {
    private int userId;
    private String loginName;
    private String userName;
    private String realName;
    private String picImg;
    private String telephone;
    /**
     * Stored as an int code; the mapping from numbers to values is not defined in this class.
     */
    private int sex;
    /**
     * A long with no unit stated here; callers must agree on the unit before formatting it.
     */
    private long lastLoginTime;
    private String lastLoginIp;
    /**
     * Score and money are doubles, so sums may show binary rounding (0.1 + 0.2 gives
     * 0.30000000000000004) and need formatting before display.
     */
    private double score;
    private double money;
    private String weixinId;
    private String qqId;
    private String msg;
    /**
     * Null when the data carries no address; readers must check before calling its getters.
     */
    private AddressBean address;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getLoginName() {
        return loginName;
    }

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

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public long getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public double getScore() {
        return score;
    }

    public double getMoney() {
        return money;
    }

    public String getWeixinId() {
        return weixinId;
    }

    public String getQqId() {
        return qqId;
    }

    public String getMsg() {
        return msg;
    }

    public AddressBean getAddress() {
        return address;
    }

    /**
     * Static nested address with four text parts, from province down to the street address, filled
     * only by reflection.
     */
    public static class AddressBean {
        private String provinceName;
        private String cityName;
        private String districtName;
        private String addressName;

        public String getProvinceName() {
            return provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getDistrictName() {
            return districtName;
        }

        public String getAddressName() {
            return addressName;
        }
    }
}
