/*
 * Gson model for a category: each field maps to the same-named JSON key, and @Expose admits it
 * when Gson requires that annotation.
 */
package com.miravia.travel.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategoryInfo  {

    @SerializedName("categoryId")
    @Expose
    private String categoryId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("createTime")
    @Expose
    private String createTime;
    @SerializedName("createBy")
    @Expose
    private String createBy;
    @SerializedName("updateTime")
    @Expose
    private String updateTime;

}
