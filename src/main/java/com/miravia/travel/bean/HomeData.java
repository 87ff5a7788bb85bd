/*
 * Groups the home screen payload into four lists: adverts, products, scenic places and business
 * users. Gson fills each list from the JSON key named in its annotation.
 */
package com.miravia.travel.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeData {

    /**
     * 广告
     */
    @SerializedName("adverts")
    @Expose
    private List<AdInfo> adverts;

    /**
     * 产品信息
     */
    @SerializedName("products")
    @Expose
    private List<HomeProductInfo> products;

    /**
     * 经营地点
     */
    @SerializedName("scenics")
    @Expose
    private List<ScenicInfo> scenics;

    /**
     * 经营户
     */
    @SerializedName("users")
    @Expose
    private List<HomeBusinessInfo> users;

    /**
     * Each list stays null when its key is absent from the JSON, so callers must check for null
     * before iterating.
     */
    public List<HomeBusinessInfo> getUsers() {
        return users;
    }

    public void setUsers(List<HomeBusinessInfo> users) {
        this.users = users;
    }

    /**
     * The accessor pair is named for advert details, but Gson fills the field from the "adverts"
     * key through the field annotation, not through these method names.
     */
    public List<AdInfo> getAdvertDetails() {
        return adverts;
    }

    public void setAdvertDetails(List<AdInfo> adverts) {
        this.adverts = adverts;
    }

    public List<HomeProductInfo> getProducts() {
        return products;
    }

    public void setProducts(List<HomeProductInfo> products) {
        this.products = products;
    }

    public List<ScenicInfo> getScenics() {
        return scenics;
    }

    public void setScenics(List<ScenicInfo> scenics) {
        this.scenics = scenics;
    }
}
