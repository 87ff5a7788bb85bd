/*
 * An address whose fields each have a setter. It is filled either by hand or by
 * DeliverBean.DeliverInfo.transform. isNull checks the six text fields before the address is used;
 * id and the default flag are not checked.
 */
package com.miravia.travel.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * A delivery address as the edit screen fills it and createDeliver/updateDeliver send it.
 */
public class ParamDeliver implements Serializable {
    /**
     * A fixed UID stops Java serialization from deriving one from the class shape.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 地址id, null for a new address
     */
    private String id;
    private String receiverName;
    private String telephone;
    private String provinceName;
    private String cityName;
    private String districtName;
    private String addressName;
    /**
     * A plain boolean here; DeliverInfo keeps the same flag as an int where only 1 means true.
     */
    private boolean isDefault;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    /**
     * True when a value the address needs is still empty.
     */
    public boolean isNull() {
        // TextUtils.isEmpty counts both null and "" as empty, so a blank receiver name gives true.
        // Text of one space is not empty and passes.
        return TextUtils.isEmpty(receiverName) || TextUtils.isEmpty(telephone) || TextUtils.isEmpty(provinceName)
                || TextUtils.isEmpty(cityName) || TextUtils.isEmpty(districtName) || TextUtils.isEmpty(addressName);
    }
}
