/*
 * Carries one shop entry's display data as plain fields with matching getters and setters: an
 * owner id and name, a profile image, three fixed shop image slots, a per-person spend and a
 * background image.
 */
package com.miravia.travel.bean;

public class GetShopListBean {
	private String userId;
	private String userName;
	private String picImg;
	/**
	 * 码头文件
	 */
	private String mtwjImg;
	/**
	 * Shop images sit in three fixed slots rather than a list, so a fourth image needs a new field
	 * and a new accessor pair.
	 */
	private String shopImgOne;
	private String shopImgTwo;
	private String shopImgThree;
	/**
	 * 人均消费
	 */
	private int consumptionPerson;
	/**
	 * 对应的背景图
	 */
	private String backgroundImg;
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
	public String getMtwjImg() {
		return mtwjImg;
	}
	public void setMtwjImg(String mtwjImg) {
		this.mtwjImg = mtwjImg;
	}
	public String getShopImgOne() {
		return shopImgOne;
	}
	public void setShopImgOne(String shopImgOne) {
		this.shopImgOne = shopImgOne;
	}
	public String getShopImgTwo() {
		return shopImgTwo;
	}
	public void setShopImgTwo(String shopImgTwo) {
		this.shopImgTwo = shopImgTwo;
	}
	public String getShopImgThree() {
		return shopImgThree;
	}
	public void setShopImgThree(String shopImgThree) {
		this.shopImgThree = shopImgThree;
	}
	/**
	 * Returns 0 when the value was never set, since an int field cannot be null, so callers cannot
	 * tell an unset value from a real zero.
	 */
	public int getConsumptionPerson() {
		return consumptionPerson;
	}
	public void setConsumptionPerson(int consumptionPerson) {
		this.consumptionPerson = consumptionPerson;
	}
	public String getBackgroundImg() {
		return backgroundImg;
	}
	public void setBackgroundImg(String backgroundImg) {
		this.backgroundImg = backgroundImg;
	}
}
