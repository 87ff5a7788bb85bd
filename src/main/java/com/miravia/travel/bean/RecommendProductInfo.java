/*
 * Carries a recommended product's fields for mapping with Gson. Each field has @Expose and a
 * @SerializedName whose key equals the field's own name, so JSON keys must match the field names
 * exactly. Being Serializable with a fixed serialVersionUID of 1 lets instances pass through Java
 * object serialization. The numeric fields are primitives, so a key absent from the JSON leaves
 * its field at 0 rather than null.
 */
package com.miravia.travel.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RecommendProductInfo implements Serializable {
	/**
	 * Fixed at 1, so serialized streams stay readable as long as the field layout stays
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;
	@Expose
	@SerializedName("productId")
	private long productId;
	@Expose
	@SerializedName("productNumber")
	private String productNumber;
	@Expose
	@SerializedName("unit")
	private String unit;
	@Expose
	@SerializedName("name")
	private String name;
	@Expose
	@SerializedName("sourceDayMax")
	private int sourceDayMax;
	/**
	 * Typed int here, but String in ProductDetailBean, so this field can hold only whole numbers.
	 */
	@Expose
	@SerializedName("showScore")
	private int showScore;
	/**
	 * A float, unlike the double in ProductDetailBean, so values with more than about seven
	 * significant digits lose precision.
	 */
	@Expose
	@SerializedName("showPrice")
	private float showPrice;
	@Expose
	@SerializedName("introduce")
	private String introduce;
	@Expose
	@SerializedName("picImg")
	private String picImg;
	@Expose
	@SerializedName("picImg1")
	private String picImg1;
	@Expose
	@SerializedName("picImg2")
	private String picImg2;
	@Expose
	@SerializedName("picImg3")
	private String picImg3;
	@Expose
	@SerializedName("picImg4")
	private String picImg4;
	@Expose
	@SerializedName("picImg5")
	private String picImg5;
	@Expose
	@SerializedName("showInShelve")
	private int showInShelve;
	@Expose
	@SerializedName("showInLimit")
	private int showInLimit;
	@Expose
	@SerializedName("payInType")
	private int payInType;
	@Expose
	@SerializedName("shelveBy")
	private String shelveBy;
	@Expose
	@SerializedName("searchKey")
	private String searchKey;
	@Expose
	@SerializedName("pageTitle")
	private String pageTitle;
	@Expose
	@SerializedName("categoryName")
	private String categoryName;
	@Expose
	@SerializedName("userId")
	private int userId;
	@Expose
	@SerializedName("userMsg")
	private String userMsg;
	
	/**
	 * Static accessor that always returns 1, the fixed serialization version above.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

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

	/**
	 * Boxes the primitive long into a Long, so the result is never null and is 0 when unset.
	 */
	public Long getProductId() {
		return productId;
	}
	

	/**
	 * Unboxes its argument, so passing a null Long throws NullPointerException; a call with a
	 * primitive long argument resolves to the long overload instead.
	 */
	public void setProductId(Long productId) {
		this.productId = productId;
	}
	
	public String getProductNumber() {
		return productNumber;
	}

	public void setProductNumber(String productNumber) {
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

	public int getShowScore() {
		return showScore;
	}

	public void setShowScore(int showScore) {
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

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getUserMsg() {
		return userMsg;
	}

	public void setUserMsg(String userMsg) {
		this.userMsg = userMsg;
	}

	/**
	 * Primitive overload of setProductId; both overloads write the same field.
	 */
	public void setProductId(long productId) {
		this.productId = productId;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}
}
