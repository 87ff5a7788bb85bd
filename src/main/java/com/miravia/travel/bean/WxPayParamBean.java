package com.miravia.travel.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The WeChat PayReq values the server answers for an order, with the order's id; sign also
 * carries the Alipay order string when the order is paid with Alipay.
 */
public class WxPayParamBean extends PlaceOrderInfo {
    private String appid;
    private String partnerid;
    private String prepayid;
    @SerializedName("package")
    private String packageValue;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
